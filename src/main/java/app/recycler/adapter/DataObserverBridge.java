package app.recycler.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the change notifications of the wrapped adapter on to the wrapper's own observers.
 */
public class DataObserverBridge extends RecyclerView.AdapterDataObserver {

    public final AdapterWrapper wrapper;

    /**
     * Registered on the wrapped adapter by the AdapterWrapper constructor, so each wrapper gets
     * exactly one bridge.
     */
    public DataObserverBridge(AdapterWrapper adapter) {
        wrapper = adapter;
    }

    @Override
    public void onChanged() {
        wrapper.a_5.b();
    }

    @Override
    public void b(int positionStart, int itemCount) {
        wrapper.a_5.b(positionStart, itemCount);
    }

    @Override
    public void a(int positionStart, int itemCount) {
        wrapper.a_5.a(positionStart, itemCount);
    }
}
