package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Stand-in for the media engine's factory of the track selector's TrackInfo list for one group.
 */
public interface TrackInfoFactory {
    ImmutableList buildTrackGroups(int rendererIndex, TrackGroup group, int[] formatSupport);
}
