/*
 * Lists the contents of a hidden status folder on shared storage in a two-column grid and reloads
 * it when the user swipes to refresh. onCreateView inflates the videos layout, keeps its views,
 * sets up Firebase Remote Config with a zero fetch interval and XML defaults, and then starts the
 * first load. Each loadStatuses call puts a new statusList in place and hands it to a
 * BusinessVideosLoadTask, which fills and binds it. onRefresh posts a BusinessVideosReloader that
 * calls loadStatuses again, and the task reads the fragment's views and config through the
 * getters.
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

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.status.model.StatusItem;

import java.io.File;
import java.util.ArrayList;

public class BusinessVideosFragment extends androidx.fragment.app.Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    /**
     * A new list per load; the task that owns it binds results only while this field still points
     * to that list.
     */
    public ArrayList<StatusItem> statusList;
    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    public View rootView;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Remote Config key for the native ad setting, read by the load task.
     */
    public String nativeAdKey = "fb_native";

    /**
     * Silences lint's leak warning for the AsyncTask started here; the task holds this fragment
     * until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadStatuses(){
        statusList = new ArrayList<>();

        File targetPath = new File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/");

        if(targetPath.exists())         //To check whether file exist or not
        {
            File[] files = targetPath.listFiles();
            // an unreadable folder is treated as an empty one
            if(files == null) {
                files = new File[0];
            }

            //To know the count of files i.e. number of files
            Log.d("Files", "Size: " + files.length);

            // Single-slot holder the task rewrites for each accepted file; since strings are
            // immutable, items made earlier keep their own paths.
            String[] paths = {""};

            // The task takes statusList in its constructor, which is why the list is replaced
            // above first.
            new BusinessVideosLoadTask(this, files, paths).execute();
        }
        else{
            // No task runs for a missing folder, so any adapter from an earlier load stays on the
            // grid.
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("No Status Available \n Check Out some Status & come back again...");
        }
        // Called as soon as the task is started, not when it finishes, so the spinner stops before
        // the grid updates.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_whats_app_status_videos, container, false);

        recyclerView = rootView.findViewById(R.id.rv_status);

        refreshLayout = rootView.findViewById(R.id.contentView);

        refreshLayout.setOnRefreshListener(this);

        emptyText = rootView.findViewById(R.id.textView);

        recyclerView.setHasFixedSize(true);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Zero lets every fetch reach the server instead of using a cached result.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        this.remoteConfig.setConfigSettingsAsync(settings);

        // getString on nativeAdKey falls back to these XML values until fetched values are
        // activated.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Must follow the view lookups and config setup, which the load and its task depend on.
        loadStatuses();

        return rootView;
    }

    public RecyclerView setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this.recyclerView;
    }

    public ArrayList getStatusList() {
        return this.statusList;
    }

    public TextView getEmptyText() {
        return this.emptyText;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public View getRootView() {
        return this.rootView;
    }

    public String getNativeAdKey() {
        return this.nativeAdKey;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return this.remoteConfig;
    }

    /**
     * Called by the Runnable that onRefresh posts.
     */
    public void reloadStatuses() {
        this.loadStatuses();
    }

    @Override
    public void onRefresh() {
        // The Handler is tied to the calling thread's looper, so the reload runs on the main
        // thread after 100 ms.
        new Handler().postDelayed(new BusinessVideosReloader(this), 100L);
    }
}
