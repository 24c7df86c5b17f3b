package unnamed;

/**
 * Stand-in for the player's record of one playlist entry: its uid and its source.
 */
public final class HolderWrapper {
    public final Object uid;
    public final TimelineSource timeline;

    public HolderWrapper(Object uid, TimelineSource timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
