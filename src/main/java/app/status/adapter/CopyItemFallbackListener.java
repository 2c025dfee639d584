/*
 * On click, gets the status item at the fixed position from the owning ImageStatusAdapter's items
 * and hands its path and that position to the owner's copyItem. An ArrayIndexOutOfBoundsException
 * is swallowed, so the click then does nothing.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Second copy listener with the same logic as CopyItemListener.
 */
public class CopyItemFallbackListener implements View.OnClickListener {
    public final ImageStatusAdapter owner;
    public final int position;

    public CopyItemFallbackListener(ImageStatusAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            StatusItem statusItem = owner.items.get(position);
            owner.copyItem(statusItem.path, position);
        } catch (ArrayIndexOutOfBoundsException indexOutOfBoundsException) {
        }
    }
}
