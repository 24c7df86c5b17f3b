package unnamed;

/**
 * Stand-in for the media item's empty request metadata.
 */
public final class UriResolver {
    public static final UriResolver DEFAULT = new UriResolver();
}
