// Stand-in for the data transport's logger: Android log lines under the given tag.
package unnamed;

import android.util.Log;

public final class Logger {
    public static String tag(String tag) {
        return tag;
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }
}
