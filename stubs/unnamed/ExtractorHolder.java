package unnamed;

/**
 * Stand-in for the media item's clipping properties (built from MetadataProvider kind 26: none).
 */
public final class ExtractorHolder {
    public ExtractorHolder(MetadataProvider clippingBuilder) {
    }
}
