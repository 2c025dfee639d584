/*
 * Runs one folder scan for WhatsAppStatusPicsFragment: doInBackground keeps .jpg, .png and .jpeg
 * entries as StatusItems in the list captured at construction. onPostExecute then runs on the main
 * thread, shows or hides the empty message and binds a StatusAdapter in a two-column grid. When a
 * network is connected, that adapter is wrapped in a NativeAdAdapter. A loader whose list the
 * fragment has since replaced leaves the screen untouched.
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

import java.io.File;
import java.util.ArrayList;

import app.status.adapter.NativeAdAdapter;
import app.status.adapter.StatusAdapter;
import app.status.model.StatusItem;

public class WhatsAppPicsLoader extends AsyncTask<Void, Void, Void> {

    /**
     * Kept for the whole task; every view and setting in onPostExecute is read through it.
     */
    public final WhatsAppStatusPicsFragment fragment;
    // The list loadStatuses made for this load; a refresh gives the fragment a new one.
    public final ArrayList<StatusItem> items;
    /**
     * One-slot array from loadStatuses; paths[0] is overwritten on each match, so it ends holding
     * the last match's path, or the initial empty string if none matched.
     */
    public final String[] paths;
    /**
     * Snapshot taken by loadStatuses; files that appear later are seen only on the next refresh.
     */
    public final File[] files;

    public WhatsAppPicsLoader(WhatsAppStatusPicsFragment fragment, File[] files, String[] paths) {
        this.fragment = fragment;
        this.items = fragment.getStatusItems();
        this.files = files;
        this.paths = paths;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (int f = 0; f < files.length; f++)

        {
            Log.d("Files", "FileName:" + files[f].getName());
            // Math.max keeps the log cut at zero for names under four characters, so "ab" logs an
            // empty string instead of throwing.
            Log.d("Files", "FileName:" + files[f].getName().substring(0, Math.max(0, files[f].getName().length() - 4)));

            // Case-sensitive, and videos and .gif files in the same folder are skipped.
            if (files[f].getName().endsWith(".jpg") || files[f].getName().endsWith(".png") || files[f].getName().endsWith(".jpeg")) {
                paths[0] = "/storage/emulated/0/WhatsApp/Media/.Statuses/" + files[f].getName();
                // Each accepted extension has at least four characters, so this cut cannot go
                // negative; "img.png" gives "img" but "img.jpeg" gives "img.", because exactly
                // four characters are removed.
                StatusItem statusItem = new StatusItem(paths[0], files[f].getName().substring(0, (files[f].getName().length() - 4)), 0);
                // Runs off the main thread; the list is read only in onPostExecute, which
                // AsyncTask runs after this method returns.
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
        // Zero matches, for example a folder holding only videos, shows the message while an empty
        // grid is still bound below.
        if (fragment.getStatusItems().toArray().length <= 0) {
            fragment.getEmptyView().setVisibility(View.VISIBLE);
            fragment.getEmptyView().setText("No Status Available \n Check Out some Status & come back again...");
        } else {
            fragment.getEmptyView().setVisibility(View.GONE);
        }
        // Looked up again from the root view instead of trusting the field, which setRecyclerView
        // allows others to replace.
        fragment.setRecyclerView(fragment.getRootView().findViewById(R.id.rv_status));
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
        RecyclerView.Adapter adapter = new StatusAdapter(fragment.getActivity(), fragment.getStatusItems());

        ConnectivityManager cm =
                (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network exists, so the null check comes before
        // isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            NativeAdAdapter.AdAdapterBuilder builder = NativeAdAdapter.AdAdapterBuilder.create(fragment.getRemoteConfig().getString(fragment.getNativeAdKey()), adapter);
            NativeAdAdapter.AdConfig config = builder.config;
            // adInterval 2 is passed to the ad adapter with the same layout manager that the grid
            // gets below.
            config.adInterval = 2;
            config.layoutManager = layoutManager;
            adapter = builder.build();
        }
        // The adapter and the two-column manager are set together on every successful load,
        // replacing the previous ones.
        fragment.getRecyclerView().setAdapter(adapter);
        fragment.getRecyclerView().setLayoutManager(layoutManager);
    }
}
