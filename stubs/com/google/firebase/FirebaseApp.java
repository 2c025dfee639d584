// Stand-in for the Firebase app entry point (Firebase works through Google's servers, which are not here):
// starts the one app-wide instance and keeps the application context for the other stand-ins.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Starts Firebase for the whole app; later calls from the same application return the instance already started. */
    public static synchronized FirebaseApp initializeApp(Context ctx) {
        Context appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // A new application (a new process) starts a new instance
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseApp(appContext);
        }
        return instance;
    }

    /** The instance started by initializeApp; used by the other stand-ins, not by the app. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Firebase is not started: call FirebaseApp.initializeApp(context) first");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
