package unnamed;

/**
 * Stand-in for the media engine's HLS media source, loading through dataSourceFactory.
 */
public final class MediaSource extends MediaSourceHolder {
    public final EncoderConfig dataSourceFactory;

    /**
     * Ignores every argument but spec and dataSourceFactory, unlike the engine's HLS source, which
     * stores each one.
     */
    public MediaSource(MediaSourceSpec spec, EncoderConfig dataSourceFactory, KeyEventCallback extractorFactory,
            Lookup compositeSequenceableLoaderFactory, MetadataProvider drmSessionManager, Lookup loadErrorHandlingPolicy,
            ChunkSource playlistTracker, long elapsedRealTimeOffsetMs, boolean allowChunklessPreparation,
            int metadataType) {
        super(spec);
        this.dataSourceFactory = dataSourceFactory;
    }
}
