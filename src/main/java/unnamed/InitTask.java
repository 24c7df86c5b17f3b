package unnamed;

import android.content.Context;

/**
 * kind 1, the initializeApp call's work: initializes the named app with the options and completes
 * the source with the app's response, or with the error.
 */
public final class InitTask implements Runnable {
    public final Context context;
    public final AppOptions options;
    public final String appName;
    public final TaskCompletionSource source;
    public final FirebaseHandler plugin;
    public final int kind;

    public InitTask(Context context, AppOptions options, String appName, TaskCompletionSource source,
            FirebaseHandler plugin, int kind) {
        this.context = context;
        this.options = options;
        this.appName = appName;
        this.source = source;
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(FirebaseHandler.response(FirebaseApp.initializeApp(options, appName)));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
