package app.status.fragment;

/**
 * Delayed callback that GbStatusVideosFragment.onRefresh posts to rerun its folder scan.
 */
public class GbVideoRefresher implements Runnable {
    public final GbStatusVideosFragment fragment;

    public GbVideoRefresher(GbStatusVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadStatuses();
    }
}
