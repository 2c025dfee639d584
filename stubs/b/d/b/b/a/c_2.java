// Stand-in for the Google Mobile Ads listener (no registry serves the SDK here):
// the app overrides the load-failure callbacks it needs.
package b.d.b.b.a;

public abstract class c_2 {
    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad failed to load, with the error. */
    public void a(l error) {
    }
}
