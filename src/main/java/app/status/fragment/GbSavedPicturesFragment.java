/*
 * Lists the direct entries of one fixed storage folder and hands them, with this fragment, to a
 * GbMediaLoadTask, which can reach the views, list and Remote Config through the public getters.
 * onCreateView assigns every view field and remoteConfig before it calls loadStatuses. A
 * pull-to-refresh posts a GbMediaReloader with a 100 ms delay.
 */
package app.status.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.util.ArrayList;

import app.status.model.StatusItem;

public class GbSavedPicturesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    /**
     * Null until the first loadStatuses call; each later call replaces it with a new empty list.
     */
    public ArrayList<StatusItem> statusItems;
    /**
     * A Remote Config key, not a value; the value is looked up in remoteConfig by whoever reads
     * the key through getNativeAdKey.
     */
    public String nativeAdKey = "fb_native";
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onRefresh() {

        // A Handler built without arguments uses the calling thread's Looper, and onRefresh
        // arrives on the main thread, so the delayed work runs there too.
        final Handler handler = new Handler();
        handler.postDelayed(new GbMediaReloader(this), 100);

    }

    /**
     * Needs onCreateView to have assigned emptyView and refreshLayout first, since both branches
     * dereference them.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadStatuses() {
        // Each scan gets a new list. The task adds to the list it was started with, so
        // earlier results are dropped.
        statusItems = new ArrayList<>();
        String path = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
        File dir = new File(path);
        if (dir.exists()) {
            File[] flist = dir.listFiles();
            // an unreadable folder is treated as an empty one
            if (flist == null) {
                flist = new File[0];
            }
            Log.d("Files", "Size: " + flist.length);
            // One-slot holder passed to the task along with the file array; it starts as an empty
            // string.
            final String[] filepath = {""};
            new GbMediaLoadTask(this, flist, filepath).execute();
        } else {
            // No task starts in this branch, and the RecyclerView keeps whatever adapter it
            // already had.
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("No Status Available \n Check Out some Status & come back again...");
        }

        // Reached right after the task is started, so the refresh spinner stops before the scan
        // completes.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_whats_app_save_pictures, container, false);
        recyclerView = rootView.findViewById(R.id.rv_status);
        refreshLayout = rootView.findViewById(R.id.contentView);

        refreshLayout.setOnRefreshListener(this);

        emptyView = rootView.findViewById(R.id.textView);
        recyclerView.setHasFixedSize(true);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero interval lets every fetch go to the server; no fetch starts here, so reads fall
        // back to the XML defaults until fetched values are activated.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Must stay last: it uses emptyView and refreshLayout, which are assigned above.
        loadStatuses();
        return rootView;
    }

    public RecyclerView setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return recyclerView;
    }

    public ArrayList<StatusItem> getStatusItems() {
        return statusItems;
    }

    public TextView getEmptyView() {
        return emptyView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getRootView() {
        return rootView;
    }

    public String getNativeAdKey() {
        return nativeAdKey;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
