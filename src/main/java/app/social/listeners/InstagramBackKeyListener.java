/*
 * Sends the Instagram activity's handler message 1 on a released back key when the web view has
 * history; InstagramHandler handles that message by going back past blank pages.
 */
package app.social.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.Instagram;

/**
 * Custom key listener for handling back key presses in the Instagram activity.
 */
public class InstagramBackKeyListener implements View.OnKeyListener {
    public final Instagram activity;

    public InstagramBackKeyListener(Instagram activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so one press posts one message; returning false otherwise lets
        // the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && Instagram.getWebView(activity).canGoBack()) {
            Instagram.getHandler(activity).sendEmptyMessage(1);
            return true;
        }
        return false;
    }
}
