// Stand-in for the Google Mobile Ads listener (an ad service; there is no ad server here):
// the app overrides the load-failure callbacks it needs.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad failed to load, with an error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad failed to load, with the error. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
