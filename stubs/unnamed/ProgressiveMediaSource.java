package unnamed;

/**
 * Stand-in for the media engine's progressive (single file or stream) media source, loading
 * through dataSourceFactory.
 */
public final class ProgressiveMediaSource extends MediaSourceHolder {
    public final DataSourceFactoryImpl dataSourceFactory;

    public ProgressiveMediaSource(MediaSourceSpec spec, DataSourceFactoryImpl dataSourceFactory,
            LoadErrorHandler extractorFactory, MetadataProvider drmSessionManager, Lookup loadErrorHandlingPolicy) {
        super(spec);
        this.dataSourceFactory = dataSourceFactory;
    }
}
