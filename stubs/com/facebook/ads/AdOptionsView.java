// Stand-in for the Facebook Audience Network ad options view (an ad service; there is no ad server here):
// an empty row; with no ad network there are no ad options to offer.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, ViewGroup nativeAdLayout) {
        super(context);
    }
}
