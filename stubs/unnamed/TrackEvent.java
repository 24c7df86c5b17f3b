package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Stand-in for the media engine's group of cues (Cue) shown at one time.
 */
public final class TrackEvent {
    public final ImmutableList cues;

    public TrackEvent(ImmutableList cues) {
        this.cues = cues;
    }
}
