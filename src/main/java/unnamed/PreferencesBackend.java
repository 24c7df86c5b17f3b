package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The shared-preferences plugin's SharedPreferences-file backend: answers the Dart side's clear,
 * getAll and getKeys calls (PreferencesFilterCoroutine states 0, 1 and 2).
 */
public final class PreferencesBackend {
    public static final String CHANNEL = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.";

    public final Context context;

    /**
     * Decodes a stored string list: base64 of a serialized list, read only through
     * WhitelistObjectInputStream.
     */
    public final ValueConverter valueConverter = encoded -> {
        try (ObjectInputStream in = new WhitelistObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, 0)))) {
            return (List) in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    };

    public PreferencesBackend(Context context) {
        this.context = context;
    }

    /**
     * The file named in options, or the app's default preferences when it names none.
     */
    public static SharedPreferences getPreferences(PreferencesBackend backend, SharedPreferencesPigeonOptions options) {
        return options.fileName == null
                ? PreferenceManager.getDefaultSharedPreferences(backend.context)
                : backend.context.getSharedPreferences(options.fileName, Context.MODE_PRIVATE);
    }

    /**
     * Registers clear, getAll and getKeys (arguments [allowList, options]); each replies [result],
     * or [error, class name, details] when it throws.
     */
    public static void setUp(DartMessenger messenger, PreferencesBackend backend) {
        String[] methods = {"clear", "getAll", "getKeys"};
        for (int i = 0; i < methods.length; i++) {
            int state = i;
            messenger.setMessageHandler(CHANNEL + methods[i] + ".shared_preferences", (message, reply) -> {
                List args = (List) message;
                Object result;
                try {
                    result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PreferencesFilterCoroutine(backend,
                            (SharedPreferencesPigeonOptions) args.get(1), (List) args.get(0), null, state));
                } catch (Throwable t) {
                    reply.reply(Arrays.asList(t.toString(), t.getClass().getSimpleName(),
                            "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t)));
                    return;
                }
                reply.reply(Collections.singletonList(result == Unit.INSTANCE ? null : result));
            });
        }
    }
}
