/*
 * Runnable that toggles the keep-screen-on window flag; kind is stored, but run never reads it.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets or clears FLAG_KEEP_SCREEN_ON on the window of the host's activity.
 */
public final class KeepScreenOnTask implements Runnable {
    public final VideoPlayerHost host;
    public final boolean on;
    public final int kind;

    public KeepScreenOnTask(VideoPlayerHost host, boolean on, int kind) {
        this.host = host;
        this.on = on;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException when the host's context is not an Activity.
        Activity activity = (Activity) host.context;
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
