/*
 * Runnable posted on a swipe refresh that makes a BusinessVideosFragment reload its statuses.
 */
package app.status.fragment;

public class BusinessVideosReloader implements Runnable {
    public final BusinessVideosFragment fragment;

    public BusinessVideosReloader(BusinessVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reloadStatuses();
    }
}
