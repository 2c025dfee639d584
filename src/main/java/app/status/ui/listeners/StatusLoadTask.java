package app.status.ui.listeners;

import android.os.AsyncTask;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;

import java.io.File;

/**
 * Start-up check: looks for the WhatsApp statuses folder that the first tab reads and, when it is
 * missing, offers WhatsApp's store page in a dialog.
 */
public class StatusLoadTask extends AsyncTask<String, Void, Boolean> {
    public final MainActivity activity;

    public StatusLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The same folder as WhatsAppStatusPicsFragment. The arguments are not used.
     */
    @Override
    public Boolean doInBackground(String... params) {
        return new File("/storage/emulated/0/WhatsApp/Media/.Statuses/").exists();
    }

    @Override
    public void onPostExecute(Boolean exists) {
        // A dialog on a finishing or destroyed activity would leak its window, so it is skipped
        // then.
        if (exists || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new DialogOwner(activity).showDialog();
    }
}
