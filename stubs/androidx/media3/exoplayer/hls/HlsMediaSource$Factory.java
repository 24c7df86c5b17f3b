package androidx.media3.exoplayer.hls;

import unnamed.DataSourceFactoryImpl;
import unnamed.EncoderConfig;
import unnamed.KeyEventCallback;
import unnamed.LoaderFactory;
import unnamed.Lookup;
import unnamed.MetadataProvider;
import unnamed.TimeoutPolicy;

/**
 * Stand-in for the media engine's HLS media source factory, a top-level class of this literal
 * name: the parts an HLS source is built from, around the app's data source factory.
 */
public final class HlsMediaSource$Factory {
    /** The data source factory for the playlists and media. */
    public final EncoderConfig dataSourceFactory;
    /** The extractor factory: none, nothing is extracted. */
    public final KeyEventCallback extractorFactory = null;
    /** The playlist parser factory. */
    public final LoaderFactory playlistParserFactory = new LoaderFactory();
    /** The playlist tracker factory. */
    public final TimeoutPolicy playlistTrackerFactory = new TimeoutPolicy();
    /** The composite loader factory (Lookup kind 0). */
    public final Lookup compositeSequenceableLoaderFactory = new Lookup(0);
    /** The DRM session manager provider: DRM is unsupported. */
    public final Object drmSessionManagerProvider = MetadataProvider.DEFAULT;
    /** The load error handling policy (Lookup kind 16). */
    public final Lookup loadErrorHandlingPolicy = new Lookup(16);
    public boolean allowChunklessPreparation;
    public int metadataType;
    public long elapsedRealTimeOffsetMs;

    public HlsMediaSource$Factory(DataSourceFactoryImpl dataSourceFactory) {
        this.dataSourceFactory = new EncoderConfig(dataSourceFactory);
    }
}
