package unnamed;

/**
 * Stand-in for the media engine's seek message to the internal player; the stand-in internal
 * player reads none of it.
 */
public final class SeekPosition {
    public SeekPosition(Timeline timeline, int windowIndex, long positionUs) {
    }
}
