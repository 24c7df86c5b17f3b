package io.flutter.plugins.sharedpreferences;

/**
 * Stand-in for the shared_preferences plugin's pigeon options: which preferences file to use
 * (null: the default one) and whether the DataStore backend is meant.
 */
public final class SharedPreferencesPigeonOptions {
    public final String fileName;
    public final boolean useDataStore;

    public SharedPreferencesPigeonOptions(String fileName, boolean useDataStore) {
        this.fileName = fileName;
        this.useDataStore = useDataStore;
    }
}
