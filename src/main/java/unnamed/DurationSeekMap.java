package unnamed;

/**
 * A seek map that knows only the stream's duration.
 */
public class DurationSeekMap {
    public final long durationUs;

    public DurationSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
