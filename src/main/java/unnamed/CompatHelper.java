/*
 * Static wrappers, each making a single platform call to build picture-in-picture params or to
 * register a receiver.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;

/**
 * Platform calls of API 26 and 33.
 */
public final class CompatHelper {
    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static PictureInPictureParams.Builder setSourceRectHint(PictureInPictureParams.Builder builder, Rect rect) {
        return builder.setSourceRectHint(rect);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; this overload of
        // registerReceiver exists only from API 33.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
