/*
 * Thin static wrappers, each passing one setting to a picture-in-picture params builder or to an
 * installer session's params; the builder methods return the builder so calls can be chained.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.content.pm.PackageInstaller;

/**
 * Platform calls of API 31.
 */
public final class Api31Helper {
    public static PictureInPictureParams.Builder setAutoEnterEnabled(PictureInPictureParams.Builder builder, boolean enabled) {
        return builder.setAutoEnterEnabled(enabled);
    }

    public static PictureInPictureParams.Builder configureSeamlessResize(PictureInPictureParams.Builder builder) {
        return builder.setSeamlessResizeEnabled(true);
    }

    /**
     * Lets the session install without asking the user to confirm, where the platform allows it.
     */
    public static void setRequireUserAction(PackageInstaller.SessionParams params) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }
}
