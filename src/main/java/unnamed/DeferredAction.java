/*
 * Runnable whose run ignores kind and kills the app's own process.
 */
package unnamed;

import android.os.Process;

/**
 * Kind 1 ends the app's process.
 */
public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Process.killProcess(Process.myPid());
    }
}
