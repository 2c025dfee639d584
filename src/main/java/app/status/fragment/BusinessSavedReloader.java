/*
 * Runnable posted on a swipe refresh that makes a BusinessSavedFragment reload its statuses.
 */
package app.status.fragment;

public class BusinessSavedReloader implements Runnable {
    public final BusinessSavedFragment fragment;

    public BusinessSavedReloader(BusinessSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reloadStatuses();
    }
}
