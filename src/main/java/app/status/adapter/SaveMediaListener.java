/*
 * On click of the download button, copies the StatusAdapter item at the bound position into the
 * save folder for its type through copyPath. A type outside 0 to 2 gives an empty folder string.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Click listener for the download image button.
 */
public class SaveMediaListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public SaveMediaListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem statusItem = adapter.items.get(position);
        adapter.copyPath(statusItem.path, StatusAdapter.saveFolder(statusItem.type));
    }
}
