package app.social.listeners;

import android.os.Handler;
import android.os.Message;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.Facebook;

/**
 * Custom handler for handling messages in the Facebook activity.
 */
public class FacebookHandler extends Handler {
    public final Facebook activity;

    public FacebookHandler(Facebook activity) {
        this.activity = activity;
    }

    /**
     * Codes other than 1 are ignored; 1 must match the value the back key listener sends.
     */
    @Override
    public void handleMessage(Message message) {
        // Message 1 is sent by the back key listener
        if (message.what == 1) {
            Facebook.goBackSkippingBlankPages(activity);
        }
    }
}
