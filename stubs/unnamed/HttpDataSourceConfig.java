package unnamed;

/**
 * Stand-in for the media engine's HTTP data source factory settings.
 */
public final class HttpDataSourceConfig {
    public final RequestProperties defaultRequestProperties = new RequestProperties();
    public boolean allowCrossProtocolRedirects;
    public int connectTimeoutMs;
    public int readTimeoutMs;
    public String userAgent;

    public HttpDataSourceConfig(int kind) {
    }
}
