/*
 * Covers the shared-preferences backend over the channels the started activity registers, along
 * with the coroutine pieces behind the data-store API. The channel calls run against a named
 * preferences file, with and without an allow-list, and show which value types come back and which
 * keys clear removes. The suspend continuations are resumed directly with preset labels. The cache
 * lambda is driven kind by kind through runBlocking over a state controller that counts its reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.pritaren.tv.MainActivity;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Starting the activity registers the preference channels on this messenger.
     */
    DartMessenger messenger = Robolectric.buildActivity(MainActivity.class).setup().get().flutterEngine.messenger;

    /** A call on the channels that the start registers; method ends with the backend's suffix. */
    List send(String method, Object... args) {
        // The handler replies synchronously, so the value is in place when the call returns.
        Object[] reply = new Object[1];
        messenger.handleMessageFromDart(PreferencesBackend.CHANNEL + method, Arrays.asList(args), r -> reply[0] = r);
        return (List) reply[0];
    }

    List call(String method, String... allow) {
        // The allow-list goes as null when no keys are given, and the options point at file "f" in
        // shared-preferences mode.
        return send(method + ".shared_preferences", allow.length == 0 ? null : Arrays.asList(allow),
                new SharedPreferencesPigeonOptions("f", false));
    }

    static String encoded(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(value);
        // The value is Java-serialized, Base64-encoded with flags 0 and prefixed with the list
        // marker the filter looks for.
        return ValueFilter.LIST_PREFIX + Base64.encodeToString(bytes.toByteArray(), 0);
    }

    static Object block(Function2<Object, Object, Object> body) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    static Object run(Object receiver, int kind) throws Exception {
        // Runs one kind of the cache lambda to completion on the blocking coroutine, passing it
        // that coroutine's continuation.
        return block((scope, k) -> new CacheSuspendLambda(receiver, kind).invoke(null, (Continuation) k));
    }

    @Test
    public void channels() throws Exception {
        // The file holds a string, a long, an int, an encoded list and an encoded map.
        ctx.getSharedPreferences("f", 0).edit().putString("s", "x").putLong("l", 1).putInt("i", 2)
                .putString("list", encoded(new ArrayList<>(List.of("a")))).putString("map", encoded(new HashMap<>())).commit();
        // Without an allow-list only Dart-side types pass; with one, only its keys.
        assertEquals(List.of(Map.of("s", "x", "l", 1L, "list", List.of("a"))), call("getAll", "s", "l", "list", "zz"));
        // Without an allow-list the int key "i" is left out, but the encoded map key still
        // appears.
        assertEquals(Set.of("s", "l", "list", "map"), new HashSet<>((List) call("getKeys").get(0)));
        // With an allow-list, "i" is returned and the absent key "zz" is ignored.
        assertEquals(List.of(List.of("i")), call("getKeys", "i", "zz"));
        // A list of another class is refused, and the call replies an error.
        List error = call("getAll");
        assertEquals("IllegalStateException", error.get(0));
        assertTrue(error.get(1).toString().contains("ClassNotFoundException: java.util.HashMap"));
        // Clear replies with a one-element list holding null and removes only the allowed keys.
        assertEquals(Collections.singletonList(null), call("clear", "s", "map"));
        assertEquals(Set.of("l", "i", "list"), ctx.getSharedPreferences("f", 0).getAll().keySet());
        assertEquals(List.of(Map.of("l", 1L, "list", List.of("a"))), call("getAll"));
        call("clear");
        // Clear with no allow-list removes every key it would return, which leaves the int.
        assertEquals(Set.of("i"), ctx.getSharedPreferences("f", 0).getAll().keySet());
    }

    @Test
    public void dataStore() throws Exception {
        // A null file name with the data-store flag set routes calls to the data-store backend.
        SharedPreferencesPigeonOptions options = new SharedPreferencesPigeonOptions(null, true);
        assertEquals(Collections.singletonList(null), send("setString.data_store", "a", "x", options));
        send("setString.data_store", "b", encoded(new ArrayList<>(List.of("p"))), options);
        // An encoded string read back from the data store comes out as a list.
        assertEquals(List.of(Map.of("a", "x", "b", List.of("p"))), send("getAll.data_store", null, options));
        assertEquals(List.of(Map.of("b", List.of("p"))), send("getAll.data_store", List.of("b"), options));
        SharedPreferencesAsyncApiRegistrar store = new SharedPreferencesAsyncApiRegistrar(new PreferencesBackend(ctx));
        // Resumed through their continuations, both go on from the saved label (label 0 would
        // need the arguments given as null here).
        SetStringContinuation set = new SetStringContinuation(store, null);
        set.label = 1;
        assertSame(Unit.INSTANCE, set.invokeSuspend(Unit.INSTANCE));
        SuspendingCollector collect = new SuspendingCollector(store, null);
        collect.label = 2;
        // The collector resumes in the middle of its loop, with state "k" current and an empty
        // iterator. The stored value for "k" is therefore added and the map returned.
        collect.state = new CollectorState("k");
        collect.map = new HashMap();
        collect.iterator = Collections.emptyIterator();
        assertEquals(Map.of("k", "v"), collect.invokeSuspend(new StoredPreferences(Map.of(collect.state, "v"))));
    }

    @Test
    public void cacheSuspendLambda() throws Exception {
        int[] reads = {0};
        // Runs on an unconfined scope over a one-item flow, and each read returns the next count.
        StateController c = new StateController(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                FlowKt.flowOf(Unit.INSTANCE), () -> ++reads[0]);
        // Kind 0: the first collector launches the watch (kind 1), which waits for startup.
        run(c, 0);
        run(c, 0);
        Job watch = c.watcher;
        // The second collector does not start another watch, and the watch stays active until
        // startup ends.
        assertTrue(watch.isActive());
        // Kind 2: prepare reads and ends startup, the watch re-reads on the change, load reads.
        assertEquals(3, run(c, 2));
        assertTrue(watch.isCompleted());
        // A completed state is read no more and returned as it is.
        c.state.current = CompletedState.INSTANCE;
        run(c, 1);
        assertSame(CompletedState.INSTANCE, run(c, 2));
        // No read happened after the state was marked completed.
        assertEquals(3, reads[0]);
        RuntimeException failure = new RuntimeException();
        // A reader that throws gives an ErrorResult holding the thrown exception, with version -1.
        ErrorResult error = (ErrorResult) run(new StateController(c.scope, c.source().flow, () -> {
            throw failure;
        }), 2);
        assertSame(failure, error.error);
        assertEquals(-1, error.version);
        // Kind 3: the store's contents by key.
        ctx.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("a", "x").commit();
        // Keys in the default "FlutterSharedPreferences" file come back wrapped as CollectorState
        // keys.
        assertEquals(Map.of(new CollectorState("a"), "x"), run(new DataSource(ctx), 3));
    }
}
