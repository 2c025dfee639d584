package app.status.fragment;

/**
 * Posted from onRefresh; reloads the fragment's statuses when run.
 */
public class BusinessPicsReloader implements Runnable {
    public final BusinessPicsFragment2 fragment;

    public BusinessPicsReloader(BusinessPicsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reloadStatuses();
    }
}
