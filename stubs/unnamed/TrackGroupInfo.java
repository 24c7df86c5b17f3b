package unnamed;

/**
 * Stand-in for the media engine's track group of Tracks: per track, its support level (4 when it
 * can be played) and whether it is selected.
 */
public final class TrackGroupInfo {
    public final TrackGroup group;
    public final int length;
    public final int[] supportLevels;
    public final boolean[] selected;

    public TrackGroupInfo(TrackGroup group, int[] supportLevels, boolean[] selected) {
        this.group = group;
        this.length = group.length;
        this.supportLevels = supportLevels;
        this.selected = selected;
    }
}
