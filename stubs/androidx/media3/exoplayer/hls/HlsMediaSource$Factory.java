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
    public final EncoderConfig a;
    /** The extractor factory: none, nothing is extracted. */
    public final KeyEventCallback b = null;
    /** The playlist parser factory. */
    public final LoaderFactory c = new LoaderFactory();
    /** The playlist tracker factory. */
    public final TimeoutPolicy d = new TimeoutPolicy();
    /** The composite loader factory (Lookup kind 0). */
    public final Lookup e = new Lookup(0);
    /** The DRM session manager provider: DRM is unsupported. */
    public final Object f = MetadataProvider.DEFAULT;
    /** The load error handling policy (Lookup kind 16). */
    public final Lookup g = new Lookup(16);
    public boolean h;
    public int i;
    public long j;

    public HlsMediaSource$Factory(DataSourceFactoryImpl dataSourceFactory) {
        this.a = new EncoderConfig(dataSourceFactory);
    }
}
