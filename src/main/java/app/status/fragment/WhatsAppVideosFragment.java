/*
 * Lists the WhatsApp status folder in a grid and reloads it on swipe-to-refresh. onCreateView
 * wires the views and Firebase Remote Config, then loadStatuses makes a fresh statusList and
 * passes the folder listing to LoadStatusFilesTask. The static accessors expose the fragment's
 * fields to other classes in the package, and a swipe posts a StatusRefresher to run 100 ms later.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.model.StatusItem;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class WhatsAppVideosFragment extends androidx.fragment.app.Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    /**
     * A new list is made on each load, so anything holding an older list keeps that older one.
     */
    public ArrayList<StatusItem> statusList;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public View rootView;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Remote Config key, exposed through getAdKey.
     */
    public String adKey = "fb_native";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_whats_app_status_videos, viewGroup, false);
        this.rootView = inflate;
        this.recyclerView = inflate.findViewById(R.id.rv_status);
        this.swipeRefresh = this.rootView.findViewById(R.id.contentView);
        this.swipeRefresh.setOnRefreshListener(this);
        this.emptyText = this.rootView.findViewById(R.id.textView);
        this.recyclerView.setHasFixedSize(true);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum fetch interval keeps fetches from being held back by cached values.
        builder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = builder.build();
        this.remoteConfig.setConfigSettingsAsync(settings);
        this.remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // Runs after the views are found, because it writes to emptyText and swipeRefresh.
        loadStatuses();
        return this.rootView;
    }

    public final void loadStatuses() {
        this.statusList = new ArrayList<>();
        // Fixed path on shared storage, checked for existence on every load.
        File file = new File("/storage/emulated/0/WhatsApp/Media/.Statuses/");
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            // an unreadable folder is treated as an empty one
            if (listFiles == null) {
                listFiles = new File[0];
            }
            Log.d("Files", "Size: " + listFiles.length);
            // The one-slot String array is handed over holding ""; nothing in this fragment reads
            // it back.
            new LoadStatusFilesTask(this, listFiles, new String[]{""}).execute(new Void[0]);
        } else {
            // With no folder, only the empty message is shown: unlike the Business screen, there
            // is no snackbar and no task.
            this.emptyText.setVisibility(View.VISIBLE);
            this.emptyText.setText("No Status Available \n Check Out some Status & come back again...");
        }
        // Stops the spinner at once, while the task may still be working.
        this.swipeRefresh.setRefreshing(false);
    }

    // Static accessors used by the loader task and the refresh runnable.
    public static RecyclerView setRecyclerView(WhatsAppVideosFragment fragment, RecyclerView view) {
        fragment.recyclerView = view;
        return view;
    }

    public static ArrayList getStatusList(WhatsAppVideosFragment fragment) {
        return fragment.statusList;
    }

    public static TextView getEmptyText(WhatsAppVideosFragment fragment) {
        return fragment.emptyText;
    }

    public static RecyclerView getRecyclerView(WhatsAppVideosFragment fragment) {
        return fragment.recyclerView;
    }

    public static View getRootView(WhatsAppVideosFragment fragment) {
        return fragment.rootView;
    }

    public static String getAdKey(WhatsAppVideosFragment fragment) {
        return fragment.adKey;
    }

    public static FirebaseRemoteConfig getRemoteConfig(WhatsAppVideosFragment fragment) {
        return fragment.remoteConfig;
    }

    public static void reloadStatuses(WhatsAppVideosFragment fragment) {
        fragment.loadStatuses();
    }

    @Override
    public void onRefresh() {
        // The Handler is tied to the main thread's looper, which delivers refresh callbacks, so
        // the post runs there after 100 ms.
        new Handler().postDelayed(new StatusRefresher(this), 100);
    }
}
