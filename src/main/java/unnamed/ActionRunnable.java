package unnamed;

import com.pritaren.tv.MainActivity;

import java.io.File;

/**
 * Kind 6 installs the APK through the activity's installer session on its own thread, then
 * replies "ok" or error "install" on the main thread.
 */
public final class ActionRunnable implements Runnable {
    public final MainActivity activity;
    public final File file;
    public final PendingResult result;
    public final int kind;

    public ActionRunnable(MainActivity activity, File file, PendingResult result, int kind) {
        this.activity = activity;
        this.file = file;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            activity.installApk(file);
            activity.runOnUiThread(() -> result.success("ok"));
        } catch (Exception e) {
            activity.runOnUiThread(() -> result.error("install", e.getMessage(), null));
        }
    }
}
