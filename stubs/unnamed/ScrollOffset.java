package unnamed;

/**
 * Stand-in for the media engine's decoder counters: dropped (dx) and rendered (dy) buffers.
 */
public final class ScrollOffset {
    public final int dx;
    public final int dy;

    public ScrollOffset(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
