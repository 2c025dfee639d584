// Stand-in for a Google Mobile Ads interstitial (no registry serves the SDK here):
// there is no ad server, so a load reports a no-fill failure and nothing is ever shown.
package b.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
    /** Error code for a request that got no ad. */
    static final int NO_FILL = 3;

    /** Loads and shows the ad. */
    public final a_2 a_5 = new a_2();

    private volatile String adUnitId;
    private volatile c_2 listener;

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never, as no ad is ever served. */
    public boolean a() {
        return false;
    }

    public class a_2 {
        a_2() {
        }

        /**
         * Loads an ad. With no ad server the answer is always no fill, reported on the main thread
         * to the listener set by then (the app sets it after starting the load).
         */
        public void a(e_2.b_2 request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                c_2 current = listener;
                if (current != null) {
                    current.a(NO_FILL);
                    current.a(new l(NO_FILL, "No fill"));
                }
            });
        }

        /** Shows the ad if one is loaded; none ever is, so nothing is shown. */
        public void c() {
        }
    }
}
