package app.status.fragment;

/**
 * Delayed callback that WhatsAppSavedFragment.onRefresh posts to rerun its folder scan.
 */
public class WhatsAppMixedRefresher implements Runnable {
    public final WhatsAppSavedFragment fragment;

    public WhatsAppMixedRefresher(WhatsAppSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadStatuses();
    }


}
