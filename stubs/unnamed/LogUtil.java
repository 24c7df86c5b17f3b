package unnamed;

import android.util.Log;

/**
 * Stand-in for the media engine's log.
 */
public final class LogUtil {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
