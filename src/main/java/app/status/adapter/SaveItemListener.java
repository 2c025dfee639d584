package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Click listener for the download container; copies the status into the folder for its type.
 */
public class SaveItemListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public SaveItemListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads items at click time using the position captured at bind.
        StatusItem statusItem = adapter.items.get(position);
        adapter.copyPath(statusItem.path, StatusAdapter.saveFolder(statusItem.type));
    }
}
