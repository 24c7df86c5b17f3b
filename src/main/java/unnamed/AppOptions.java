package unnamed;

/**
 * The options of a Firebase app, as the Dart side sends and receives them.
 */
public final class AppOptions {
    public final String apiKey;
    public final String appId;
    public final String messagingSenderId;
    public final String projectId;
    public final String databaseURL;
    public final String storageBucket;

    public AppOptions(String apiKey, String appId, String messagingSenderId, String projectId,
            String databaseURL, String storageBucket) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.messagingSenderId = messagingSenderId;
        this.projectId = projectId;
        this.databaseURL = databaseURL;
        this.storageBucket = storageBucket;
    }
}
