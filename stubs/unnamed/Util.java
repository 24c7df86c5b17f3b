package unnamed;

import java.util.Locale;

/**
 * Stand-in for the media engine's utilities. SDK_INT is the device's API level (not final, so a
 * test may change it).
 */
public final class Util {
    public static int SDK_INT = android.os.Build.VERSION.SDK_INT;

    public static long clampLong(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** An unset time (-9223372036854775807) or end of source (Long.MIN_VALUE) stays as it is. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000L;
    }

    /** Lower case, with '-' between the parts ("pt_BR" is "pt-br"). */
    public static String normalizeLanguageCode(String language) {
        return language == null ? null : language.replace('_', '-').toLowerCase(Locale.ROOT);
    }
}
