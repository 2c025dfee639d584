/*
 * Posted by BusinessPicsFragment.onRefresh. When it runs, the fragment rebuilds its list and
 * starts a new load.
 */
package app.status.fragment;

public class ReloadStatusesRunnable implements Runnable {
    public final BusinessPicsFragment fragment;

    public ReloadStatusesRunnable(BusinessPicsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        BusinessPicsFragment.reloadStatuses(fragment);
    }
}
