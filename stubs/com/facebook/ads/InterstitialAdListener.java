// Stand-in for the Facebook Audience Network interstitial listener (no registry serves the SDK here).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
