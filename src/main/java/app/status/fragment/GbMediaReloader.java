package app.status.fragment;

/**
 * Posted as a Runnable; calls loadStatuses on the fragment when run.
 */
public class GbMediaReloader implements Runnable {
    public final GbSavedPicturesFragment fragment;

    public GbMediaReloader(GbSavedPicturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadStatuses();
    }
}
