package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pritaren.tv.MainActivity;

/**
 * Kind 1 tells the Dart side "screenOff" on the activity's app channel when the screen turns off.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ScreenOffReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        HostChannel channel = ((MainActivity) target).eventChannel;
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && channel != null) {
            channel.invokeMethod("screenOff", null, null);
        }
    }
}
