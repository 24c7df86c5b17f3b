// Stand-in for the data transport's upload request: where, with which API key, and the batch.
package unnamed;

import java.net.URL;

public final class TransportRequest {
    public final URL url;
    public final String apiKey;
    public final LogEventBatch body;

    public TransportRequest(URL url, String apiKey, LogEventBatch body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
