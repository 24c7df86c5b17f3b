// Stand-in for the Firebase SDK's FirebaseApp: a process-wide registry of named apps and their options.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseApp {
    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();

    public final String name;
    public final AppOptions options;

    private FirebaseApp(String name, AppOptions options) {
        this.name = name;
        this.options = options;
    }

    public static FirebaseApp initializeApp(AppOptions options, String name) {
        synchronized (APPS) {
            // The Firebase SDK trims the name before this check; this stub compares names exactly
            // as given.
            if (APPS.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(name, options);
            APPS.put(name, app);
            return app;
        }
    }

    public static List<FirebaseApp> getApps() {
        synchronized (APPS) {
            return new ArrayList<>(APPS.values());
        }
    }
}
