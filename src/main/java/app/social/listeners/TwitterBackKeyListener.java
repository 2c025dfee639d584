/*
 * Sends the Twitter activity's handler message 1 on a released back key when the web view has
 * history; TwitterHandler handles that message by going back to a non-blank page.
 */
package app.social.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.Twitter;

/**
 * Custom key listener for handling back key presses in the Twitter activity.
 */
public class TwitterBackKeyListener implements View.OnKeyListener {
    public final Twitter activity;

    public TwitterBackKeyListener(Twitter activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so one press posts one message; returning false otherwise lets
        // the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && Twitter.getWebView(activity).canGoBack()) {
            Twitter.getHandler(activity).sendEmptyMessage(1);
            return true;
        }
        return false;
    }
}
