package unnamed;

import android.util.Pair;

import java.util.List;

/**
 * Stand-in for the media engine's timeline: one window, holding one period, per uid in order.
 * Nothing is loaded, so each window's default position is 0.
 */
public class Timeline {
    public final List uids;

    public Timeline(List uids) {
        this.uids = uids;
    }

    public int windowCount() {
        return uids.size();
    }

    public boolean isEmpty() {
        return uids.isEmpty();
    }

    /** The index of the period with this uid, or -1. */
    public int indexOfPeriod(Object uid) {
        return uids.indexOf(uid);
    }

    public Window getWindow(int index, Window window, long defaultPositionProjectionUs) {
        window.uid = uids.get(index);
        window.defaultPositionUs = 0L;
        return window;
    }

    /** The period uid and position in us in it; an unset position is the window's default one. */
    public Pair periodPosition(Window window, Object period, int windowIndex, long positionUs) {
        getWindow(windowIndex, window, 0L);
        return Pair.create(window.uid, positionUs == -9223372036854775807L ? window.defaultPositionUs : positionUs);
    }
}
