/*
 * Reaches the window sidecar library through the application context. Reads its API version,
 * returning the parsed version, or null when the string is empty or null, the sidecar classes are
 * missing, or the call is unsupported.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarHelper {
	public static SidecarInterface getSidecarInterface(Context context) {
		context.getClass();
		return SidecarProvider.getSidecarImpl(context.getApplicationContext());
	}

	public static ApiVersion loadApiVersion() {
		try {
			String apiVersion = SidecarProvider.getApiVersion();
			if (!TextUtils.isEmpty(apiVersion)) {
				ApiVersion defaultVersion = ApiVersion.DEFAULT;
				return VersionParser.parse(apiVersion);
			}
		} catch (NoClassDefFoundError | UnsupportedOperationException ignored) {
		}
		return null;
	}
}
