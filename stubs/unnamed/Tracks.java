package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Stand-in for the media engine's tracks: the track groups (TrackGroupInfo) of what plays.
 */
public final class Tracks {
    public final ImmutableList groups;

    public Tracks(ImmutableList groups) {
        this.groups = groups;
    }
}
