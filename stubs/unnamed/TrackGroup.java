package unnamed;

/**
 * Stand-in for the media engine's group of tracks of one type (1 audio, 2 video, 3 text).
 */
public final class TrackGroup {
    public final int type;
    public final TrackFormat[] formats;
    public final int length;

    public TrackGroup(int type, TrackFormat... formats) {
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }
}
