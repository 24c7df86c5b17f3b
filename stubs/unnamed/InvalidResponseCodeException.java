package unnamed;

import java.io.IOException;

/**
 * Stand-in for the media engine's HTTP error for a response status outside 2xx.
 */
public final class InvalidResponseCodeException extends IOException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
