/*
 * Lists the images in the WhatsApp Business status folder in a grid and reloads them on
 * swipe-to-refresh. onCreateView wires the views and Firebase Remote Config, then loadStatuses
 * makes a fresh list and hands the folder listing to LoadBusinessStatusesTask. That task fills the
 * list off the main thread and binds the adapter, reading fields through the static accessors. A
 * swipe posts ReloadStatusesRunnable, which calls loadStatuses again.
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

import app.rating.dialogs.RatingSnackbarHelper;
import app.status.model.StatusItem;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class BusinessPicsFragment extends androidx.fragment.app.Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    /**
     * Replaced on every load; the task compares its own list against this field to tell whether it
     * is still the latest load.
     */
    public ArrayList<StatusItem> statusList;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public View rootView;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Remote Config key whose string value the task passes to
     * NativeAdAdapter.AdAdapterBuilder.create.
     */
    public String adKey = "fb_native";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_whats_app_status_pics, container, false);
        recyclerView = rootView.findViewById(R.id.rv_status);
        swipeRefresh = rootView.findViewById(R.id.contentView);
        swipeRefresh.setOnRefreshListener(this);
        emptyText = rootView.findViewById(R.id.textView);
        recyclerView.setHasFixedSize(true);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum fetch interval lets every fetch reach the server instead of reusing
        // cached values.
        builder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = builder.build();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Must follow the view lookups, because loadStatuses writes to emptyText and swipeRefresh.
        loadStatuses();

        return rootView;
    }

    public final void loadStatuses() {
        // A task still running from an earlier call keeps filling its old list and is then ignored
        // in onPostExecute.
        statusList = new ArrayList<>();
        File statusDir = new File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/");

        if (statusDir.exists()) {
            File[] statusFiles = statusDir.listFiles();
            // an unreadable folder is treated as an empty one
            if (statusFiles == null) {
                statusFiles = new File[0];
            }
            Log.d("Files", "Size: " + statusFiles.length);
            // The task fills the one-slot array with the path of the last image it finds.
            new LoadBusinessStatusesTask(this, statusFiles, new String[]{""}).execute();
        } else {
            // A missing folder starts no task, so the grid keeps whatever adapter it already had.
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("No Status Available \n Check Out some Status & come back again...");
            RatingSnackbarHelper.showSnackbar("WhatsApp Business Not Installed", rootView);
        }

        // Runs right after the task starts, not when it finishes, so the spinner stops before the
        // new images appear.
        swipeRefresh.setRefreshing(false);
    }

    // Static accessors used by the loader task and the refresh runnable.
    public static RecyclerView setRecyclerView(BusinessPicsFragment fragment, RecyclerView view) {
        fragment.recyclerView = view;
        return view;
    }

    public static ArrayList getStatusList(BusinessPicsFragment fragment) {
        return fragment.statusList;
    }

    public static TextView getEmptyText(BusinessPicsFragment fragment) {
        return fragment.emptyText;
    }

    public static RecyclerView getRecyclerView(BusinessPicsFragment fragment) {
        return fragment.recyclerView;
    }

    public static View getRootView(BusinessPicsFragment fragment) {
        return fragment.rootView;
    }

    public static String getAdKey(BusinessPicsFragment fragment) {
        return fragment.adKey;
    }

    public static FirebaseRemoteConfig getRemoteConfig(BusinessPicsFragment fragment) {
        return fragment.remoteConfig;
    }

    public static void reloadStatuses(BusinessPicsFragment fragment) {
        fragment.loadStatuses();
    }

    @Override
    public void onRefresh() {
        // new Handler() binds to the looper of the main thread that delivers refresh events, so
        // the reload runs there about 100 ms later.
        new Handler().postDelayed(new ReloadStatusesRunnable(this), 100);
    }


}
