// Stand-in for the Firebase app entry point (Firebase is not served by any registry here):
// starts the one app-wide instance and keeps the application context for the other stand-ins.
package b.d.c;

import android.content.Context;

public class d_2 {
    private static d_2 instance;

    private final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    /** Starts Firebase for the whole app; later calls from the same application return the instance already started. */
    public static synchronized d_2 a(Context ctx) {
        Context appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // A new application (a new process) starts a new instance
        if (instance == null || instance.context != appContext) {
            instance = new d_2(appContext);
        }
        return instance;
    }

    /** The application context kept at start; used by the other stand-ins, not by the app. */
    public static synchronized Context context() {
        if (instance == null) {
            throw new IllegalStateException("Firebase is not started: call d_2.a(context) first");
        }
        return instance.context;
    }
}
