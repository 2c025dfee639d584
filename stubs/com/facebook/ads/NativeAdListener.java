// Stand-in for the Facebook Audience Network native ad listener (an ad service; there is no ad server here).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
