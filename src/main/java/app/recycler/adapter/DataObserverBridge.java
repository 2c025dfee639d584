/*
 * Observer placed on a wrapped adapter that re-issues each full change, range insertion and range
 * change it hears as the matching notify call on the AdapterWrapper.
 */
package app.recycler.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the change notifications of the wrapped adapter on to the wrapper's own observers.
 */
public class DataObserverBridge extends RecyclerView.AdapterDataObserver {

    public final AdapterWrapper wrapper;

    public DataObserverBridge(AdapterWrapper adapter) {
        wrapper = adapter;
    }

    /**
     * Removals and moves are not overridden, so for them the base observer's empty handlers run
     * and nothing reaches the wrapper.
     */
    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        wrapper.notifyItemRangeChanged(positionStart, itemCount);
    }
}
