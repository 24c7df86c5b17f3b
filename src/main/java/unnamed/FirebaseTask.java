/*
 * Runnable that completes a TaskCompletionSource with Firebase data. The constructor's argument
 * order picks the kind, and run either lists the response of every initialized app or builds
 * AppOptions from string resources. The source fails when google_app_id is absent.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * kind 0 (plugin before source), initializeCore: the response of every app. kind 1 (source before
 * plugin), optionsFromResource: the options read from the app's string resources.
 */
public final class FirebaseTask implements Runnable {
    public final Context context;
    public final TaskCompletionSource source;
    public final FirebaseHandler plugin;
    public final int kind;

    public FirebaseTask(Context context, FirebaseHandler plugin, TaskCompletionSource source) {
        this(context, source, plugin, 0);
    }

    public FirebaseTask(Context context, TaskCompletionSource source, FirebaseHandler plugin) {
        this(context, source, plugin, 1);
    }

    private FirebaseTask(Context context, TaskCompletionSource source, FirebaseHandler plugin, int kind) {
        this.context = context;
        this.source = source;
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 collects FirebaseHandler.response for each app from FirebaseApp.getApps(); with
        // no apps the result is an empty list.
        if (kind == 0) {
            List<Object> apps = new ArrayList<>();
            for (FirebaseApp app : FirebaseApp.getApps()) {
                apps.add(FirebaseHandler.response(app));
            }
            source.setResult(apps);
            return;
        }
        // Only the app id is required; each of the other five options is null when its resource is
        // missing.
        String appId = string("google_app_id");
        if (appId == null) {
            source.setException(new Exception(
                    "Failed to load FirebaseOptions from resource. Check that you have defined values.xml correctly."));
            return;
        }
        source.setResult(new AppOptions(string("google_api_key"), appId, string("gcm_defaultSenderId"),
                string("project_id"), string("firebase_database_url"), string("google_storage_bucket")));
    }

    /**
     * The app's string resource of that name; null when there is none.
     */
    private String string(String name) {
        // getIdentifier returns 0 when the package has no string of that name, which maps to null
        // here.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
