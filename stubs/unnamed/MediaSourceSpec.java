package unnamed;

/**
 * Stand-in for the media engine's media item: its local configuration (item).
 */
public final class MediaSourceSpec {
    public static int defaultFlags;
    public final MediaItemSpec item;

    public MediaSourceSpec(String mediaId, ExtractorHolder clipping, MediaItemSpec item, DrmHolder live,
            TrackSpec metadata, UriResolver requestMetadata) {
        this.item = item;
    }
}
