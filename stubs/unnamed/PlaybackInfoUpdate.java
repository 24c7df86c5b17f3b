package unnamed;

/**
 * Stand-in for the media engine's report of the internal player: its playback info and how many
 * operations of the player it acknowledges.
 */
public final class PlaybackInfoUpdate {
    public final PlaybackState playbackInfo;
    public int operationAcks;

    public PlaybackInfoUpdate(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public void incrementPendingAcks(int count) {
        operationAcks += count;
    }
}
