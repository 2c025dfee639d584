/*
 * Wraps another RecyclerView adapter and forwards view lifecycle, item id and observer
 * registration calls to it, so subclasses only have to supply the view holder creation, binding
 * and item count that RecyclerView.Adapter leaves abstract. The constructor links the two by
 * registering a DataObserverBridge on the inner adapter, so the inner adapter's change
 * notifications come back out through the wrapper's notify methods.
 */
package app.recycler.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that forwards its calls to the wrapped adapter.
 */
public abstract class AdapterWrapper extends RecyclerView.Adapter {

    /**
     * Set once in the constructor; every forwarding method below calls into it.
     */
    public final RecyclerView.Adapter adapter;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // The bridge is registered for the wrapper's whole life; nothing in this class unregisters
        // it.
        this.adapter.registerAdapterDataObserver(new DataObserverBridge(this));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recycler) {
        adapter.onAttachedToRecyclerView(recycler);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return adapter.onFailedToRecycleView(holder);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recycler) {
        adapter.onDetachedFromRecyclerView(recycler);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        adapter.onViewDetachedFromWindow(holder);
    }
}
