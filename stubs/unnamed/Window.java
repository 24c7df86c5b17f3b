package unnamed;

/**
 * Stand-in for the media engine's timeline window, filled in by Timeline.getWindow.
 */
public final class Window {
    public Object uid;
    public long defaultPositionUs;
}
