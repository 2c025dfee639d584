package app.status.fragment;

/**
 * Delayed callback that WhatsAppStatusPicsFragment.onRefresh posts to rerun its folder scan.
 */
public class WhatsAppPicsRefresher implements Runnable {
    public final WhatsAppStatusPicsFragment fragment;

    public WhatsAppPicsRefresher(WhatsAppStatusPicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadStatuses();
    }


}
