// Stand-in for a Facebook Audience Network native ad (an ad service; there is no ad server here):
// there is no ad network, so a load reports "No fill" and the ad never has any content.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Loads an ad: always no fill, reported on the main thread to the config's listener, if any. */
    public void loadAd(LoadConfig config) {
        NativeAdListener listener = config.listener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(this, new AdError(AdError.NO_FILL, "No fill")));
    }

    // Nothing is ever loaded, so the ad has no text: each getter gives null.

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    /** Ties the ad to its views; with no ad loaded there is nothing to tie. */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView) {
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        LoadConfigBuilder() {
        }

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
