/*
 * Builds StatusItems from image, gif and mp4 files on a background thread for a
 * GbSavedPicturesFragment and shows them in its grid on the main thread. The constructor takes the
 * fragment's list from getStatusItems, doInBackground adds to it, and onPostExecute binds only
 * while the fragment is attached and getStatusItems still returns that same list. Binding uses an
 * ImageStatusAdapter, wrapped in a NativeAdAdapter set from Remote Config when a network is
 * connected.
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

import app.status.adapter.ImageStatusAdapter;
import app.status.adapter.NativeAdAdapter;
import app.status.model.StatusItem;

import java.io.File;
import java.util.ArrayList;

public class GbMediaLoadTask extends AsyncTask<Void, Void, Void> {
    public final File[] files;
    public final String[] paths;
    public final GbSavedPicturesFragment fragment;
    // The list loadStatuses made for this load; a refresh gives the fragment a new one.
    public final ArrayList<StatusItem> items;

    public GbMediaLoadTask(GbSavedPicturesFragment fragment, File[] files, String[] paths) {
        this.fragment = fragment;
        // Read on the main thread when the task is built; this reference is what onPostExecute
        // checks against the fragment's current list.
        this.items = fragment.getStatusItems();
        this.files = files;
        this.paths = paths;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for(int k = 0; k < files.length; k++)
        {
            //To know the File Name
            Log.d("Files", "FileName:" + files[k].getName());

            // Math.max keeps names shorter than four characters from throwing in this log call.
            Log.d("Files", "FileName:" + files[k].getName().substring(0, Math.max(0, files[k].getName().length() - 4)));

            // Suffix checks are case-sensitive; ".PNG" or ".JPG" files are not added.
            if(files[k].getName().endsWith(".jpg") ||     //For normal Status Image whose like .jpg
                    files[k].getName().endsWith(".gif") ||
                    files[k].getName().endsWith(".png") ||
                    files[k].getName().endsWith(".jpeg") ||
                    files[k].getName().endsWith(".mp4"))  {

                // For "p.png" the path is the folder plus "p.png" and the title is "p"; every
                // accepted suffix has at least four characters, so the substring below stays in
                // range.
                paths[0] = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/" + files[k].getName();

                // title is the file name without its last four characters
                StatusItem statusItem = new StatusItem(paths[0], files[k].getName().substring(0, files[k].getName().length() - 4), 1);

                // Added on the worker thread, and read on the main thread only after AsyncTask
                // delivers onPostExecute.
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
        if (fragment.getActivity() == null || items != fragment.getStatusItems()) {
            return;
        }
        // With no items the empty view shows the placeholder text; otherwise it is hidden.
        if(fragment.getStatusItems().toArray().length <= 0){
            fragment.getEmptyView().setVisibility(View.VISIBLE);
            fragment.getEmptyView().setText("No Status Available \n Check Out some Status & come back again...");
        } else {
            fragment.getEmptyView().setVisibility(View.GONE);
        }

        // Looks the grid up again from the root view and stores it on the fragment.
        RecyclerView recyclerView = fragment.setRecyclerView(fragment.getRootView().findViewById(R.id.rv_status));

        // Two columns; the same manager is passed to the ad config and set on the RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
        ImageStatusAdapter adapter = new ImageStatusAdapter(fragment.getActivity(), fragment.getStatusItems());
        RecyclerView.Adapter adapter1 = adapter;

        ConnectivityManager cm =
                (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network gives null here, which keeps the plain ImageStatusAdapter.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if(isConnected) {
            // The key is the Remote Config string for the fragment's ad key, fetched or from
            // defaults.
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
