/*
 * A range with a duration in milliseconds, a size, and position clamping.
 */
package unnamed;

public interface TimelineRange extends RangeBase {
    long getDurationMs();

    long clampPosition(long positionUs);

    int getSize();
}
