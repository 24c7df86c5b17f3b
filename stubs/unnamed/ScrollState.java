package unnamed;

/**
 * Stand-in for the media engine's playback metrics listener: the pending player error, dropped
 * (x) and played (y) frame counts and the data type of the last failed load.
 */
public final class ScrollState {
    public ScrollHolder holder;
    public int x;
    public int y;
    public int loadDataType;
}
