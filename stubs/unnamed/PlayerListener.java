package unnamed;

import java.util.List;

/**
 * Stand-in for the media engine's player listener; every callback does nothing unless overridden.
 */
public interface PlayerListener {
    default void onPlayerError(PlaybackException error) {
    }

    default void onTracksChanged(Tracks tracks) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onRenderedFirstFrame() {
    }

    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void onPlaybackStateChanged(int state) {
    }

    /** New cues. */
    default void onTrackEvent(TrackEvent cues) {
    }

    default void onInfoChanged(MediaInfo info) {
    }

    default void onTrackSelection(TrackSelectionOverrides parameters) {
    }

    default void onPlayerEvent(PlayerEvent event) {
    }

    /** New cues, as a list of Cue. */
    default void onListUpdate(List cues) {
    }

    default void onVolumeChanged(float volume) {
    }
}
