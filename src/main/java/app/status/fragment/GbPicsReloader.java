/*
 * Runnable posted on a swipe refresh that makes a GbPicsFragment reload its statuses.
 */
package app.status.fragment;

public class GbPicsReloader implements Runnable {
    public final GbPicsFragment fragment;

    public GbPicsReloader(GbPicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reloadStatuses();
    }
}
