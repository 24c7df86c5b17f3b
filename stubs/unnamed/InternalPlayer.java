package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the media engine's internal (playback thread) player. Nothing is loaded or decoded,
 * so the messages sent to it (sources, prepare, seek, stop, remove) are taken and dropped.
 */
public final class InternalPlayer {
    public final HandlerWrapper handler = new HandlerWrapper(new Handler(Looper.getMainLooper()));

    /**
     * The window of the first period after uid in the old timeline that the new timeline still
     * holds, or -1 (no repeat, no shuffle).
     */
    public static int nextWindowIndex(Window window, Object period, int repeatMode, boolean shuffleModeEnabled,
            Object uid, Timeline oldTimeline, Timeline newTimeline) {
        for (int i = oldTimeline.indexOfPeriod(uid) + 1; i > 0 && i < oldTimeline.windowCount(); i++) {
            int index = newTimeline.indexOfPeriod(oldTimeline.uids.get(i));
            if (index != -1) {
                return index;
            }
        }
        return -1;
    }
}
