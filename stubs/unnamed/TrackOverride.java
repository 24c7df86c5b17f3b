package unnamed;

/**
 * Stand-in for the media engine's track selection override: play this track of the group.
 */
public final class TrackOverride {
    public final TrackGroup group;
    public final int trackIndex;

    public TrackOverride(TrackGroup group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
