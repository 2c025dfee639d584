package app.social.listeners;

import android.os.Handler;
import android.os.Message;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.Twitter;

/**
 * Custom handler for handling messages in the Twitter activity.
 */
public class TwitterHandler extends Handler {
    public final Twitter activity;

    public TwitterHandler(Twitter activity) {
        this.activity = activity;
    }

    /**
     * Codes other than 1 are ignored; 1 must match the value the back key listener sends.
     */
    @Override
    public void handleMessage(Message message) {
        // Message 1 is sent by the back key listener
        if (message.what == 1) {
            Twitter.goBackToNonBlankPage(activity);
        }
    }
}
