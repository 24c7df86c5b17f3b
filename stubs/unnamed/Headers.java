package unnamed;

/**
 * Stand-in for the media item's empty DRM license headers.
 */
public final class Headers {
    public static final Headers EMPTY = new Headers();
}
