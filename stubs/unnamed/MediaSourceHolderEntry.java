package unnamed;

/**
 * Stand-in for the media engine's playlist entry: a new uid (id) and the source it masks.
 */
public final class MediaSourceHolderEntry {
    public final Object id = new Object();
    public final TimelineSource timeline;

    public MediaSourceHolderEntry(MediaSourceHolder source, boolean useLazyPreparation) {
        this.timeline = new TimelineSource(source);
    }
}
