/*
 * Exercises the Firebase core host calls that the started activity registers on its messenger, by
 * sending channel messages and reading the first element of each reply list. An app is created,
 * listed by name and refused a second time, and bad arguments are shown to throw instead of
 * replying. A second handler is then registered on a fresh messenger over a context whose
 * resources answer six string lookups, so that the resource-backed options call can be checked
 * field by field.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.pritaren.tv.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Firebase core host API, as the started app registers it on the messenger. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseCoreTest {
    DartMessenger messenger;

    /**
     * Sends the method under the handler's channel prefix and waits at most five seconds for the
     * reply callback. The reply is a list, and its first element is the result, or the error text
     * when the call fails.
     */
    Object call(String method, Object args) throws Exception {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        messenger.handleMessageFromDart(FirebaseHandler.CHANNEL + method, args, reply::complete);
        return ((List) reply.get(5, TimeUnit.SECONDS)).get(0);
    }

    List names() throws Exception {
        // The initializeCore reply is a list of maps, one per registered app, reduced here to
        // their "name" values.
        return ((List<Map>) call("initializeCore", null)).stream().map(m -> m.get("name")).toList();
    }

    @Test
    public void coreCalls() throws Exception {
        messenger = Robolectric.buildActivity(MainActivity.class).setup().get().flutterEngine.messenger;
        AppOptions options = new AppOptions("key", "1:2:android:3", "2", "proj", null, null);
        Map app = (Map) call("initializeApp", Arrays.asList("j16", options));
        assertEquals("j16", app.get("name"));
        // The reply map carries the very options object passed in, not a copy.
        assertSame(options, app.get("options"));
        assertTrue(names().contains("j16"));
        // the registry refuses a second app of that name: the reply is the error list
        assertEquals("java.lang.IllegalStateException: FirebaseApp name j16 already exists!",
                call("initializeApp", Arrays.asList("j16", options)));
        // the test app has no google_app_id string resource
        assertEquals("java.lang.Exception: Failed to load FirebaseOptions from resource."
                + " Check that you have defined values.xml correctly.", call("optionsFromResource", null));
        // A wrong options type or a null name throws out of the call itself instead of coming back
        // as an error reply.
        assertThrows(ClassCastException.class, () -> call("initializeApp", Arrays.asList("bad", "options")));
        assertThrows(NullPointerException.class, () -> call("initializeApp", Arrays.asList(null, options)));
        // The failed calls must not leave an app behind.
        assertFalse(names().contains("bad"));

        // With the six google_* strings in the app's resources, the options are read from them.
        List<String> names = List.of("google_api_key", "google_app_id", "gcm_defaultSenderId", "project_id",
                "firebase_database_url", "google_storage_bucket");
        Context context = RuntimeEnvironment.getApplication();
        Resources base = context.getResources();
        // Resolves only string lookups in the app's own package: a listed name maps to its 1-based
        // position, so google_api_key is id 1, and anything else gives 0, since indexOf's -1 plus
        // 1 is 0. getString then turns id n into "vn".
        Resources strings = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            public int getIdentifier(String name, String type, String pkg) {
                return type.equals("string") && pkg.equals("com.pritaren.tv") ? names.indexOf(name) + 1 : 0;
            }

            public String getString(int id) {
                return "v" + id;
            }
        };
        // A fresh messenger means the handler set up below is the only one answering on the
        // channel.
        messenger = new DartMessenger();
        FirebaseHandler.setUp(messenger, new FirebaseHandler(new ContextWrapper(context) {
            public Resources getResources() {
                return strings;
            }
        }));
        AppOptions read = (AppOptions) call("optionsFromResource", null);
        // The order of the six names matches these fields, so each field gets v1 through v6 in
        // turn.
        assertEquals(List.of("v1", "v2", "v3", "v4", "v5", "v6"), List.of(read.apiKey, read.appId, read.messagingSenderId,
                read.projectId, read.databaseURL, read.storageBucket));
    }
}
