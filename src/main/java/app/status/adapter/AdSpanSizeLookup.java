package app.status.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final NativeAdAdapter adapter;
    public final GridLayoutManager.SpanSizeLookup delegate;

    public AdSpanSizeLookup(NativeAdAdapter adapter, GridLayoutManager.SpanSizeLookup delegate) {
        this.adapter = adapter;
        this.delegate = delegate;
    }

    /**
     * An ad position takes the whole row, so ad rows line up with grid rows; every content item
     * spans one column.
     */
    @Override
    public int getSpanSize(int position) {
        if (this.adapter.isAdPosition(position)) {
            return this.adapter.config.layoutManager.getSpanCount();
        }
        return 1;
    }
}
