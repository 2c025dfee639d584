/*
 * Handles load callbacks for one NativeAd bound to one AdViewHolder. A load error hides the ad
 * unit. A successful load of this ad shows the unit, fills the texts, adds an AdOptionsView,
 * registers the views for clicks and marks the holder loaded. The media, click and impression
 * callbacks do nothing.
 */
package app.status.adapter;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class NativeAdLoadListener implements NativeAdListener
{
    public final NativeAdAdapter.AdViewHolder holder;
    public final NativeAd ad;


    public NativeAdLoadListener(NativeAdAdapter nativeAdAdapter, NativeAdAdapter.AdViewHolder holder, NativeAd ad) {

        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.holder.adUnit.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad adLoaded) {
        // Ignores loads of any ad other than the one this listener was created with.
        if (adLoaded != this.ad) {
            return;
        }


        this.holder.adUnit.setVisibility(View.VISIBLE);
        this.holder.titleView.setText(this.ad.getAdvertiserName());

        this.holder.socialContextView.setText(this.ad.getAdSocialContext());

        this.holder.bodyView.setText(this.ad.getAdBodyText());

        this.holder.ctaButton.setText(this.ad.getAdCallToAction());

        AdOptionsView adOptionsView = new AdOptionsView(this.holder.adUnit.getContext(), this.ad, null);
        // Clearing first stops a reused holder from piling up options views over repeated loads.
        this.holder.choicesContainer.removeAllViews();
        this.holder.choicesContainer.addView(adOptionsView);

        this.holder.mediaView.addView(holder.titleView);
        this.holder.mediaView.addView(holder.ctaButton);
        this.ad.registerViewForInteraction(
                this.holder.adUnit,
                this.holder.mediaView,
                this.holder.iconView);

        // Lets NativeAdAdapter skip reloading this holder when alwaysLoad is false.
        this.holder.adLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
