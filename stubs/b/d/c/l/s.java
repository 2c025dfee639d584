// Stand-in for the Firebase Cloud Messaging message (no registry serves Firebase here):
// wraps the extras a message arrives with; f() is its data, g() its notification.
package b.d.c.l;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class s {
    /** The extras the message arrived with. */
    public final Bundle a;

    public s(Bundle bundle) {
        this.a = bundle != null ? bundle : new Bundle();
    }

    /** The data payload: every string extra except the "google." and "gcm." ones, "from" and "collapse_key". */
    public Map<String, String> f() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") || key.equals("collapse_key")) {
                continue;
            }
            Object value = a.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    /** The notification part, or null when the message has no notification body. */
    public a_2 g() {
        if (!a.containsKey("gcm.notification.body")) {
            return null;
        }
        return new a_2(a.getString("gcm.notification.body"));
    }

    public static class a_2 {
        /** The notification body. */
        public final String a;

        a_2(String body) {
            this.a = body;
        }
    }
}
