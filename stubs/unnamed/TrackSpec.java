package unnamed;

/**
 * Stand-in for the media item's empty media metadata.
 */
public final class TrackSpec {
    public static final TrackSpec DEFAULT = new TrackSpec();
}
