package unnamed;

/**
 * Stand-in for the media engine's masking media source around a source.
 */
public final class TimelineSource {
    public final MediaSourceHolder source;

    public TimelineSource(MediaSourceHolder source) {
        this.source = source;
    }
}
