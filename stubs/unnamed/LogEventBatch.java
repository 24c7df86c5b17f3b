// Stand-in for the data transport's batch of log requests.
package unnamed;

import java.util.List;

public final class LogEventBatch {
    public final List logRequests;

    public LogEventBatch(List logRequests) {
        this.logRequests = logRequests;
    }
}
