package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the media engine's playlist timeline: one window per media source of the player
 * (HolderWrapper), in playlist order; there is no shuffle mode.
 */
public final class PlaylistTimeline extends Timeline {
    public final int windowCount;

    public PlaylistTimeline(ArrayList holders, ShuffleOrder shuffleOrder) {
        super(new ArrayList());
        for (Object holder : holders) {
            uids.add(((HolderWrapper) holder).uid);
        }
        windowCount = uids.size();
    }

    public int firstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }
}
