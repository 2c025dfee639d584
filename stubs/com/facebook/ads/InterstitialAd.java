// Stand-in for a Facebook Audience Network interstitial (an ad service; there is no ad server here):
// there is no ad network, so a load reports "No fill" and nothing is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Loads an ad: always no fill, reported on the main thread to the config's listener, if any. */
    public void loadAd(LoadConfig config) {
        InterstitialAdListener listener = config.listener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(this, new AdError(AdError.NO_FILL, "No fill")));
    }

    /** Whether an ad is loaded: never, as no ad is ever served. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad if one is loaded; none ever is, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        LoadConfigBuilder() {
        }

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
