/*
 * Builds the video status list off the UI thread, then binds it to the fragment's grid.
 * doInBackground turns each .mp4 or .gif entry of files into a StatusItem and appends it to the
 * list the fragment held when the task was built. onPostExecute runs on the UI thread and shows or
 * hides the empty-state text. It then sets up a two-column grid whose VideoAdapter is wrapped in a
 * native ad adapter when a network is connected. The caller's paths array is written during the
 * scan.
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
import app.status.adapter.VideoAdapter;
import app.status.model.StatusItem;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;

import java.io.File;
import java.util.ArrayList;

public class LoadStatusFilesTask extends AsyncTask<Void, Void, Void> {
    public final WhatsAppVideosFragment owner;
    // The list loadStatuses made for this load; a refresh gives the fragment a new one.
    public final ArrayList<StatusItem> items;
    /**
     * Directory entries to scan; this must not be null, because the loop reads its length
     * directly.
     */
    public final File[] files;
    /**
     * Array shared with the caller. Element 0 is overwritten for each matching file, so after the
     * scan it holds the path of the last match, or stays unchanged if nothing matched.
     */
    public final String[] paths;

    public LoadStatusFilesTask(WhatsAppVideosFragment owner, File[] files, String[] paths) {
        this.owner = owner;
        // Captured now so onPostExecute can tell whether a newer load has replaced the fragment's
        // list.
        this.items = WhatsAppVideosFragment.getStatusList(owner);
        this.files = files;
        this.paths = paths;
    }

    @Override
    public Void doInBackground(Void... aVoid) {
        for (int i = 0; i < files.length; i++) {
            Log.d("Files", "FileName:" + files[i].getName());
            // Math.max stops names shorter than four characters from throwing; a name like "ab"
            // logs an empty string.
            Log.d("Files", "FileName:" + files[i].getName().substring(0, Math.max(0, files[i].getName().length() - 4)));
            // Only videos and GIFs are listed here
            if (files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".gif")) {
                // The path joins a fixed status directory with the file name instead of using the
                // File's own path.
                paths[0] = "/storage/emulated/0/WhatsApp/Media/.Statuses/" + files[i].getName();
                StatusItem item;
                // Matched names end in a four-character extension, so no guard is needed here:
                // "clip.mp4" gives the title "clip".
                item = new StatusItem(paths[0], files[i].getName().substring(0, files[i].getName().length() - 4), 0);
                StatusItem storageVideo = item;
                items.add(storageVideo);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Nothing to bind once the fragment has left its activity, or once a refresh has started a
        // newer load.
        if (owner.getActivity() == null || items != WhatsAppVideosFragment.getStatusList(owner)) {
            return;
        }
        // An empty list, from no files or no .mp4/.gif names, shows the message; otherwise the
        // text is hidden.
        if (WhatsAppVideosFragment.getStatusList(owner).toArray().length <= 0) {
            WhatsAppVideosFragment.getEmptyText(owner).setVisibility(View.VISIBLE);
            WhatsAppVideosFragment.getEmptyText(owner).setText("No Status Available \n Check Out some Status & come back again...");
        } else {
            WhatsAppVideosFragment.getEmptyText(owner).setVisibility(View.GONE);
        }
        WhatsAppVideosFragment.setRecyclerView(owner, WhatsAppVideosFragment.getRootView(owner).findViewById(R.id.rv_status));
        // Two columns, used both for the plain adapter and for the ad-wrapped one.
        GridLayoutManager videoStatusLayoutManager = new GridLayoutManager(owner.getActivity(), 2);
        RecyclerView.Adapter adapter = new VideoAdapter(owner.getActivity(), WhatsAppVideosFragment.getStatusList(owner));

        // getActiveNetworkInfo returns null when no network is active; that counts as offline and
        // keeps the plain VideoAdapter.
        ConnectivityManager cm = (ConnectivityManager) owner.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        // Native ads are mixed into the grid only when online
        if (isConnected) {
            // The ad unit id is read from remote config under the fragment's ad key.
            String adId = WhatsAppVideosFragment.getRemoteConfig(owner).getString(WhatsAppVideosFragment.getAdKey(owner));

            NativeAdAdapter.AdAdapterBuilder adAdapterBuilder = NativeAdAdapter.AdAdapterBuilder.create(adId, adapter);
            NativeAdAdapter.AdConfig config = adAdapterBuilder.config;
            config.adInterval = 2;
            // The config is edited before build() and gets the same grid manager that is set on
            // the RecyclerView below.
            config.layoutManager = videoStatusLayoutManager;
            adapter = adAdapterBuilder.build();
        }

        WhatsAppVideosFragment.getRecyclerView(owner).setAdapter(adapter);
        WhatsAppVideosFragment.getRecyclerView(owner).setLayoutManager(videoStatusLayoutManager);

    }

}
