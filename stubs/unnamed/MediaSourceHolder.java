package unnamed;

/**
 * Stand-in for the media engine's media source: what to play (spec); nothing is loaded.
 */
public abstract class MediaSourceHolder {
    public final MediaSourceSpec spec;

    protected MediaSourceHolder(MediaSourceSpec spec) {
        this.spec = spec;
    }
}
