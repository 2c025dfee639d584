/*
 * Holds one status file's path and type; the title argument is not stored.
 */
package app.status.model;

public class StatusItem {
    public String path;
    public int type;

    public StatusItem(String path, String title, int type) {
        this.path = path;
        this.type = type;
    }
}
