package unnamed;

/**
 * Stand-in for the media engine's HLS playlist tracker; nothing is loaded, so it tracks nothing.
 */
public final class ChunkSource {
    public ChunkSource(EncoderConfig dataSourceFactory, Lookup loadErrorHandlingPolicy, LoaderFactory parserFactory) {
    }
}
