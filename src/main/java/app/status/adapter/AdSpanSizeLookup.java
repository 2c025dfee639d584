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
     * Ad positions take whatever span the wrapped lookup reports; every content item always spans
     * one column.
     */
    @Override
    public int getSpanSize(int position) {
        if (this.adapter.isAdPosition(position)) {
            return this.delegate.getSpanSize(position);
        }
        return 1;
    }
}
