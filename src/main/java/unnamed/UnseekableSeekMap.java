package unnamed;

/**
 * Seek map that always reports a duration of -1, whatever duration the constructor passed up, and
 * clamps every position to 0.
 */
public final class UnseekableSeekMap extends DurationSeekMap implements TimelineRange {
	@Override
	public final long getDurationMs() {
		return -1L;
	}

	@Override
	public final long clampPosition(long positionUs) {
		return 0L;
	}

	@Override
	public final int getSize() {
		return -2147483647;
	}

	public UnseekableSeekMap(long duration) {
		super(duration);
	}
}
