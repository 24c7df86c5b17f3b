// Stand-in for the data transport's upload response.
package unnamed;

import java.net.URL;

public final class TransportResponse {
    public final int code;
    public final URL redirect;
    public final long nextRequestMillis;

    public TransportResponse(int code, URL redirect, long nextRequestMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
