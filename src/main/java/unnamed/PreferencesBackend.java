package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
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
     * Registers clear, getAll and getKeys (arguments [allowList, options]) of the SharedPreferences
     * file, and setString ([key, value, options]) and getAll of the DataStore backend.
     */
    public static void setUp(DartMessenger messenger, PreferencesBackend backend) {
        String[] methods = {"clear", "getAll", "getKeys"};
        for (int i = 0; i < methods.length; i++) {
            int state = i;
            register(messenger, methods[i] + ".shared_preferences", args -> new PreferencesFilterCoroutine(backend,
                    (SharedPreferencesPigeonOptions) args.get(1), (List) args.get(0), null, state));
        }
        SharedPreferencesAsyncApiRegistrar store = new SharedPreferencesAsyncApiRegistrar(backend);
        register(messenger, "setString.data_store", args -> (scope, k) -> store.setString((String) args.get(0),
                (String) args.get(1), (SharedPreferencesPigeonOptions) args.get(2), (Continuation) k));
        register(messenger, "getAll.data_store",
                args -> (scope, k) -> SharedPreferencesAsyncApiRegistrar.collectImpl(store, (List) args.get(0), (Continuation) k));
    }

    /**
     * Runs the call to its end; replies [result], or [class name, error, details] when it throws.
     */
    private static void register(DartMessenger messenger, String method, Function<List, Function2<Object, Object, Object>> call) {
        messenger.setMessageHandler(CHANNEL + method, (message, reply) -> {
            Object result;
            try {
                result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call.apply((List) message));
            } catch (Throwable t) {
                reply.reply(Arrays.asList(t.getClass().getSimpleName(), t.toString(),
                        "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t)));
                return;
            }
            reply.reply(Collections.singletonList(result == Unit.INSTANCE ? null : result));
        });
    }
}
