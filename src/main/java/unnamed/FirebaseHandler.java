package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The Firebase core plugin's native half: it holds the app's context and answers the Dart side's
 * initializeApp, initializeCore and optionsFromResource calls.
 */
public final class FirebaseHandler implements PluginHolder {
    public static final String CHANNEL = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.";

    public final Context context;

    public FirebaseHandler(Context context) {
        this.context = context;
    }

    /**
     * Registers the three calls on the messenger: FirebaseCallHandler kinds 0, 1 and 2.
     */
    public static void setUp(DartMessenger messenger, FirebaseHandler api) {
        String[] methods = {"initializeApp", "initializeCore", "optionsFromResource"};
        for (int kind = 0; kind < methods.length; kind++) {
            messenger.setMessageHandler(CHANNEL + methods[kind], new FirebaseCallHandler(api, kind));
        }
    }

    /**
     * Replies through callback once the task completes.
     */
    public static void complete(TaskCompletionSource source, ReplyCallback callback) {
        source.task.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callback.success(task.getResult());
            } else {
                callback.error(task.getException());
            }
        });
    }

    /**
     * What the Dart side learns of one app: its name and its options.
     */
    public static Map<String, Object> response(FirebaseApp app) {
        return Maps.mapOf(new KeyValuePair("name", app.name), new KeyValuePair("options", app.options));
    }
}
