/*
 * Copies one status on click by giving its path and position to ImageStatusAdapter.copyItem. The
 * position is fixed when the listener is made, and an ArrayIndexOutOfBoundsException during lookup
 * or copy ends the click silently.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Click listener that copies the status item at its position.
 */
public class CopyItemListener implements View.OnClickListener {
    public final ImageStatusAdapter owner;
    public final int position;

    public CopyItemListener(ImageStatusAdapter owner, int position) {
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
