package unnamed;

/**
 * Stand-in for the media engine's playback info as an event reads it: source.info is what the
 * listeners are told of.
 */
public final class VolumeEvent {
    public final Source source;

    public VolumeEvent(MediaInfo info) {
        this.source = new Source(info);
    }

    public static final class Source {
        public final MediaInfo info;

        public Source(MediaInfo info) {
            this.info = info;
        }
    }
}
