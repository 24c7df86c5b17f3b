package unnamed;

/**
 * Stand-in for the media engine's FLAC stream info: sample rate and number of samples.
 */
public final class PlaybackParams {
    public final int sampleRate;
    public final long totalSamples;

    public PlaybackParams(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
