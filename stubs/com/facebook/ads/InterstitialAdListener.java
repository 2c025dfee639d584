// Stand-in for the Facebook Audience Network interstitial listener (an ad service; there is no ad server here).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
