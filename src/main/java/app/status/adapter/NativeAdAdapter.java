/*
 * Wraps a content adapter and puts an ad slot after every adInterval content items. Each list
 * position is turned into the wrapped adapter's index before type lookup, binding and creation are
 * passed on. Ad slots use view type 900 and are built from the outline layout with the native ad
 * layout placed in its container. Binding one starts a Facebook NativeAd load, and a
 * NativeAdLoadListener fills the AdViewHolder. When the config holds a GridLayoutManager,
 * construction checks that adInterval is a multiple of its span count and installs an
 * AdSpanSizeLookup, which calls isAdPosition so that ads fill a whole row.
 */
package app.status.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapter.AdapterWrapper;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class NativeAdAdapter extends AdapterWrapper {
    /**
     * Shared with AdSpanSizeLookup, which reads config.layoutManager from it to size ad rows.
     */
    public final AdConfig config;

    public static class AdConfig {
        public RecyclerView.Adapter adapter;
        public GridLayoutManager layoutManager;
        public String placementId;
        /**
         * Must be above zero: getItemCount divides by it, so zero throws ArithmeticException.
         */
        public int adInterval;
        public int layoutRes;
        public int containerId;
        public boolean alwaysLoad;
    }

    public static class AdAdapterBuilder {
        public final AdConfig config;

        public AdAdapterBuilder(AdConfig config) {
            this.config = config;
        }

        /**
         * Defaults are an ad every 10 items, the outline layout and reloading on every bind.
         * layoutManager stays null, so the grid check and span lookup only happen if it is set on
         * config before build.
         */
        public static AdAdapterBuilder create(String placementId, RecyclerView.Adapter adapter) {
            AdConfig config = new AdConfig();
            config.placementId = placementId;
            config.adapter = adapter;
            config.adInterval = 10;
            config.layoutRes = R.layout.item_facebook_native_ad_outline;
            config.containerId = R.id.native_ad_container;
            config.alwaysLoad = true;
            return new AdAdapterBuilder(config);
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(this.config);
        }
    }

    private NativeAdAdapter(AdConfig config) {
        super(config.adapter);
        this.config = config;
        if (this.config.layoutManager != null) {
            int spanCount = this.config.layoutManager.getSpanCount();
            // For example, adInterval 10 with 2 columns passes, because the 10 items fill 5 full
            // rows before each full-width ad. With 3 columns, 10 % 3 is 1, so it throws.
            if (this.config.adInterval % spanCount != 0) {
                throw new IllegalArgumentException(
                        String.format(
                                "The adItemInterval (%d) is not divisible by number of " +
                                        "columns in GridLayoutManager (%d)",
                                this.config.adInterval,
                                spanCount));
            }
        }
        if (this.config.layoutManager != null) {
            // The previous lookup is passed in as delegate. AdSpanSizeLookup itself gives ads the
            // full span count and every other position 1.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = this.config.layoutManager.getSpanSizeLookup();
            this.config.layoutManager.setSpanSizeLookup(new AdSpanSizeLookup(this, spanSizeLookup));
        }
    }

    @Override
    public int getItemCount() {
        int initialItemCount = this.adapter.getItemCount();
        // One extra slot per full group of adInterval items. With interval 10, 25 items give 25 +
        // 2 = 27 positions, with ads at 10 and 21.
        return initialItemCount + (initialItemCount / this.config.adInterval);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            // 900 is reserved for ads. A wrapped adapter returning 900 would have its items
            // treated as ads by onBindViewHolder and onCreateViewHolder.
            return 900;
        }
        // Takes away the ads before this position. With interval 10, position 11 maps to 11 -
        // 12/11 = 10, and position 22 maps to 22 - 23/11 = 20.
        return this.adapter.getItemViewType(position - ((position + 1) / (this.config.adInterval + 1)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType;
        if (isAdPosition(position)) {
            viewType = 900;
        } else {
            viewType = this.adapter.getItemViewType(position - ((position + 1) / (this.config.adInterval + 1)));
        }
        if (viewType == 900) {
            AdViewHolder holder = (AdViewHolder) viewHolder;
            // With alwaysLoad true, every bind requests a new ad even if the holder already shows
            // one. With it false, a recycled holder keeps its loaded ad.
            if (!this.config.alwaysLoad && holder.adLoaded) {
                return;
            }

            // A fresh NativeAd is made on each bind. The listener only fills the holder for this
            // exact instance.
            NativeAd ad = new NativeAd(holder.adUnit.getContext(), this.config.placementId);
            NativeAdLoadListener listener = new NativeAdLoadListener(this, holder, ad);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
        } else {
            this.adapter.onBindViewHolder(viewHolder, position - ((position + 1) / (this.config.adInterval + 1)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 900) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(this.config.layoutRes, parent, false);
            // The ad layout is put inside the outline view's container. AdViewHolder then finds
            // the ad views by id in the combined view.
            ViewGroup container = view.findViewById(this.config.containerId);
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.item_facebook_native_ad, parent, false);
            container.addView(adView);
            return new AdViewHolder(view);
        }
        return this.adapter.onCreateViewHolder(parent, viewType);
    }

    // Every (adInterval + 1)-th position holds an ad.
    public final boolean isAdPosition(int position) {
        // With adInterval 10, positions 10, 21 and 32 are ads, because position + 1 is a multiple
        // of 11.
        return (position + 1) % (this.config.adInterval + 1) == 0;
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adUnit;
        public MediaView iconView;
        public MediaView mediaView;
        public TextView titleView;
        public TextView socialContextView;
        public TextView bodyView;
        public Button ctaButton;
        public LinearLayout choicesContainer;
        /**
         * Set true only by NativeAdLoadListener.onAdLoaded. Read by onBindViewHolder when
         * alwaysLoad is false.
         */
        public boolean adLoaded;

        public AdViewHolder(View v) {
            super(v);
            this.adUnit = v.findViewById(R.id.ad_unit);
            this.iconView = v.findViewById(R.id.native_ad_icon);
            this.titleView = v.findViewById(R.id.native_ad_title);
            this.mediaView = v.findViewById(R.id.native_ad_media);
            this.socialContextView = v.findViewById(R.id.native_ad_social_context);
            this.bodyView = v.findViewById(R.id.native_ad_body);
            this.ctaButton = v.findViewById(R.id.native_ad_call_to_action);
            this.choicesContainer = v.findViewById(R.id.ad_choices_container);
            this.adLoaded = false;
        }
    }
}
