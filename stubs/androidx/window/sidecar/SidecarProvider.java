package androidx.window.sidecar;

import android.content.Context;

/**
 * Stand-in for the device maker's androidx.window sidecar provider. apiVersion is the version the
 * device reports; null (the default) means the device has no sidecar, and getApiVersion then
 * throws UnsupportedOperationException as the library's compile-only stub does. No device here
 * hands out an implementation.
 */
public final class SidecarProvider {
    public static String apiVersion;

    public static SidecarInterface getSidecarImpl(Context context) {
        return null;
    }

    public static String getApiVersion() {
        if (apiVersion == null) {
            throw new UnsupportedOperationException("no sidecar on this device");
        }
        return apiVersion;
    }
}
