package unnamed;

/**
 * Stand-in for the media engine's playback error, with its error code (2004: bad HTTP status ...).
 */
public final class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
