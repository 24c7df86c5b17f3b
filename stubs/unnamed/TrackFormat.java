/*
 * Holds one track's format fields; with no equals, two formats with the same fields still differ,
 * unlike the media engine's Format.
 */
package unnamed;

/**
 * Stand-in for the media engine's format of one track.
 */
public final class TrackFormat {
    public final String sampleMimeType;
    public final String language;
    public final String label;
    public final int channelCount;

    public TrackFormat(String sampleMimeType, String language, String label, int channelCount) {
        this.sampleMimeType = sampleMimeType;
        this.language = language;
        this.label = label;
        this.channelCount = channelCount;
    }
}
