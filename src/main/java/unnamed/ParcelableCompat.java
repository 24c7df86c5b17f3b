/*
 * Reads EXTRA_INTENT as an Intent through the typed API 33 getter.
 */
package unnamed;

import android.content.Intent;

/**
 * Platform call of API 33.
 */
public final class ParcelableCompat {
    public static Object getIntentExtra(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }
}
