package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

/**
 * Platform call of API 30: every recorded exit of the package, newest first.
 */
public final class ExitInfoCompat {
    public static List<ApplicationExitInfo> historicalReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
