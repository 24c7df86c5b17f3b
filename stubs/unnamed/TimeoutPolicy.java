package unnamed;

/**
 * Stand-in for the media engine's HLS playlist tracker factory.
 */
public final class TimeoutPolicy {
}
