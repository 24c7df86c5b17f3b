package unnamed;

/**
 * A map from media times to positions in a stream.
 */
public interface RangeBase {
}
