package unnamed;

/**
 * Stand-in for the media engine's error for a start window outside the timeline.
 */
public final class IllegalSeekPositionException extends IllegalStateException {
}
