// Stand-in for Facebook Audience Network setup (an ad service; there is no ad server here):
// there is no ad network to reach, so there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
