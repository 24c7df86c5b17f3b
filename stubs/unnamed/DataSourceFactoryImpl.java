package unnamed;

/**
 * Stand-in for the app's data source factory (kind 6) for the player of host over HTTP with
 * config; nothing is loaded.
 */
public final class DataSourceFactoryImpl {
    public final VideoPlayerHost host;
    public final HttpDataSourceConfig config;

    public DataSourceFactoryImpl(int kind, VideoPlayerHost host, HttpDataSourceConfig config) {
        this.host = host;
        this.config = config;
    }
}
