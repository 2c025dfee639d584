/*
 * Fills a fragment's status list with the image files from one folder listing, then binds that
 * list to the grid. doInBackground runs off the main thread and only appends to the list captured
 * at construction. onPostExecute runs on the main thread: it checks that this load is still
 * current, sets the empty message, and installs a StatusAdapter. When a network is connected, that
 * adapter is wrapped in a native-ad adapter.
 */
package app.status.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapter.NativeAdAdapter;
import app.status.adapter.StatusAdapter;
import app.status.model.StatusItem;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;

import java.io.File;
import java.util.ArrayList;

public class LoadBusinessStatusesTask extends AsyncTask<Void, Void, Void> {
    public final BusinessPicsFragment fragment;
    // The list loadStatuses made for this load; a refresh gives the fragment a new one.
    public final ArrayList<StatusItem> items;
    /**
     * The folder listing from loadStatuses; it is never null, because an unreadable folder arrives
     * as an empty array.
     */
    public final File[] files;
    /**
     * A one-slot array that ends up holding the path of the last image found, or "" if none was
     * found.
     */
    public final String[] paths;

    public LoadBusinessStatusesTask(BusinessPicsFragment fragment, File[] files, String[] paths) {
        this.fragment = fragment;
        this.items = BusinessPicsFragment.getStatusList(fragment);
        this.files = files;
        this.paths = paths;
    }
    @Override
    protected Void doInBackground(Void... voids) {
        for (int i = 0; i < this.files.length; i++) {
            Log.d("Files", "FileName:" + this.files[i].getName());
            // Drops the last four characters, so "ab.png" gives "ab". A name shorter than four
            // characters logs as an empty title.
            Log.d("Files", "FileName:" + this.files[i].getName().substring(0, Math.max(0, this.files[i].getName().length() - 4)));
            // Only these three lower-case endings count, so .mp4 files and names such as "A.JPG"
            // are skipped.
            if (this.files[i].getName().endsWith(".jpg") || this.files[i].getName().endsWith(".jpeg") || this.files[i].getName().endsWith(".png")) {
                String[] strArr = this.paths;
                strArr[0] = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/" + this.files[i].getName();
                // Type 2 marks these items. The title drops the last four characters, so "x.jpg"
                // gives "x" and "a.jpeg" gives "a.".
                items.add(new StatusItem("/storage/emulated/0/WhatsApp Business/Media/.Statuses/" + this.files[i].getName(), this.files[i].getName().substring(0, this.files[i].getName().length() - 4), 2));
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Nothing to bind once the fragment has left its activity, or once a refresh has started a
        // newer load.
        if (fragment.getActivity() == null || items != BusinessPicsFragment.getStatusList(fragment)) {
            return;
        }
        // Reads the current list, which the guard above has shown to be this task's own list.
        if (BusinessPicsFragment.getStatusList(fragment).toArray().length <= 0) {
            BusinessPicsFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
            BusinessPicsFragment.getEmptyText(fragment).setText("No Status Available \n Check Out some Status & come back again...");
        } else {
            BusinessPicsFragment.getEmptyText(fragment).setVisibility(View.GONE);
        }
        // Looked up again under rootView and stored back into the fragment before the adapter is
        // set.
        BusinessPicsFragment.setRecyclerView(fragment, BusinessPicsFragment.getRootView(fragment).findViewById(R.id.rv_status));
        // Two columns. The same manager goes to the ad builder and then to the RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
        RecyclerView.Adapter adapter = new StatusAdapter(fragment.getActivity(), BusinessPicsFragment.getStatusList(fragment));
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Without an active connection the plain StatusAdapter is used, so no ad wrapper is built.
        // Otherwise the builder gets adInterval 2 and the grid's layout manager.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            NativeAdAdapter.AdAdapterBuilder builder = NativeAdAdapter.AdAdapterBuilder.create(BusinessPicsFragment.getRemoteConfig(fragment).getString(BusinessPicsFragment.getAdKey(fragment)), adapter);
            builder.config.adInterval = 2;
            builder.config.layoutManager = gridLayoutManager;
            adapter = builder.build();
        }
        BusinessPicsFragment.getRecyclerView(fragment).setAdapter(adapter);
        BusinessPicsFragment.getRecyclerView(fragment).setLayoutManager(gridLayoutManager);
    }
}
