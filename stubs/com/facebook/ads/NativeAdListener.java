// Stand-in for the Facebook Audience Network native ad listener (no registry serves the SDK here).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
