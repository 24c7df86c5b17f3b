package unnamed;

/**
 * Stand-in for the media engine's track selector view of one track of a group.
 */
public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final TrackSelectionOverrides parameters;
    public final int formatSupport;

    public TrackInfo(int rendererIndex, TrackGroup group, int trackIndex, TrackSelectionOverrides parameters,
            int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
