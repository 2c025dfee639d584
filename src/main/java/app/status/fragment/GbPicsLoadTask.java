/*
 * Turns jpg, png and jpeg files into StatusItems on a background thread and shows them in the
 * fragment's grid through a StatusAdapter on the main thread. The constructor takes the fragment's
 * current list, and onPostExecute skips binding if the fragment is detached or now holds a newer
 * list. When a network is connected, the adapter is wrapped in a NativeAdAdapter keyed by a Remote
 * Config value.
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

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;

import app.status.adapter.NativeAdAdapter;
import app.status.adapter.StatusAdapter;
import app.status.model.StatusItem;

import java.io.File;
import java.util.ArrayList;

public class GbPicsLoadTask extends AsyncTask<Void, Void, Void> {
    public final File[] files;
    public final String[] paths;
    public final GbPicsFragment fragment;
    // The list loadStatuses made for this load; a refresh gives the fragment a new one.
    public final ArrayList<StatusItem> items;

    public GbPicsLoadTask(GbPicsFragment fragment, File[] files, String[] paths) {
        this.fragment = fragment;
        // Taken on the main thread while loadStatuses's new list is in place; onPostExecute
        // compares against this reference.
        this.items = fragment.getStatusList();
        this.files = files;
        this.paths = paths;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for(File file : files)
        {
            //To know the File Name
            Log.d("Files", "FileName:" + file.getName());

            // Math.max guards this log call against names shorter than four characters.
            Log.d("Files", "FileName:" + file.getName().substring(0, Math.max(0, file.getName().length() - 4)));

            // Case-sensitive, and gif or mp4 files are not accepted here.
            if(file.getName().endsWith(".jpg") ||     //For normal Status Image whose like .jpg
                    file.getName().endsWith(".png") ||
                    file.getName().endsWith(".jpeg")) {

                // For "q.jpeg" the path is the folder plus "q.jpeg" and the title is "q."; all
                // three suffixes are at least four characters, so the substring below stays in
                // range.
                paths[0] = "/storage/emulated/0/GBWhatsApp/Media/.Statuses/" + file.getName();

                // title is the file name without its last four characters
                StatusItem statusItem = new StatusItem(paths[0], file.getName().substring(0, file.getName().length() - 4), 1);

                // Written on the worker thread and read on the main thread only in onPostExecute.
                items.add(statusItem);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Nothing to bind once the fragment has left its activity, or once a refresh has started a
        // newer load.
        if (fragment.getActivity() == null || items != fragment.getStatusList()) {
            return;
        }
        // An empty list shows the placeholder text; any item hides it.
        if(fragment.getStatusList().toArray().length <= 0){
            fragment.getEmptyText().setVisibility(View.VISIBLE);
            fragment.getEmptyText().setText("No Status Available \n Check Out some Status & come back again...");
        } else {
            fragment.getEmptyText().setVisibility(View.GONE);
        }

        // Looks the grid up again from the root view and stores it on the fragment.
        RecyclerView recyclerView = fragment.setRecyclerView(fragment.getRootView().findViewById(R.id.rv_status));

        // Two columns, shared between the ad config and the RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
        StatusAdapter adapter = new StatusAdapter(fragment.getActivity(), fragment.getStatusList());
        RecyclerView.Adapter adapter1 = adapter;

        ConnectivityManager cm =
                (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null means no active network, and the plain StatusAdapter is kept.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if(isConnected) {
            NativeAdAdapter.AdAdapterBuilder builder = NativeAdAdapter.AdAdapterBuilder.create(fragment.getRemoteConfig().getString(fragment.getNativeAdKey()), adapter1);
            NativeAdAdapter.AdConfig adConfig = builder.config;
            adConfig.adInterval = 2;
            adConfig.layoutManager = gridLayoutManager;
            adapter1 = builder.build();
        }

        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
