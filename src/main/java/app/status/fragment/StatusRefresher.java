/*
 * Runnable that, each time it runs, asks its owning fragment to reload statuses through
 * WhatsAppVideosFragment.reloadStatuses.
 */
package app.status.fragment;

public class StatusRefresher implements Runnable {
    public final WhatsAppVideosFragment owner;

    public StatusRefresher(WhatsAppVideosFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WhatsAppVideosFragment.reloadStatuses(owner);
    }
}
