// Stand-in for firebase-messaging's token requests over the installations service.
package unnamed;

import java.io.IOException;

public final class FirebaseInstallationHelper {
    public final InstallationsApi installations;

    public FirebaseInstallationHelper(InstallationsApi installations) {
        this.installations = installations;
    }

    /**
     * A task with a token for the installation; here the token is the installation's FID.
     */
    public Task requestToken() {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            source.setResult(((InstallationsService) installations).getId());
        } catch (IOException e) {
            source.setException(e);
        }
        return source.task;
    }
}
