package unnamed;

import android.app.Activity;

import java.net.NetworkInterface;

/**
 * Kind 8 hands a playback info update to the player; kind 18 reads the hardware id (the MAC of
 * eth0, else of wlan0, "" when neither has one) on its own thread and replies on the main thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((ExoPlayerWrapper) owner).handlePlaybackInfo((PlaybackInfoUpdate) payload);
                return;
            default:
                String id = macOf("eth0");
                if (id.isEmpty()) {
                    id = macOf("wlan0");
                }
                String hwId = id;
                ((Activity) owner).runOnUiThread(() -> ((PendingResult) payload).success(hwId));
        }
    }

    /**
     * Upper-case hex bytes joined by colons, or "" when the interface or its address is missing.
     */
    public static String macOf(String name) {
        StringBuilder builder = new StringBuilder();
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(name);
            byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (address != null) {
                for (byte b : address) {
                    builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
            }
        } catch (Exception e) {
            builder.setLength(0);
        }
        return builder.toString();
    }
}
