/*
 * Handles two broadcasts. When the app package is replaced, it starts the app's launcher activity
 * again. For the install-status broadcast attached to MainActivity.installApk's session commit, it
 * either opens the system confirmation screen or, on failure, hands the saved APK path to
 * ApkInstaller. Exceptions from starting activities or from the fallback are caught and ignored.
 */
package com.pritaren.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import java.io.File;

import unnamed.ApkInstaller;
import unnamed.ParcelableCompat;

public final class UpdateReceiver extends BroadcastReceiver {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // Relaunch the app after it has been updated
            try {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity; FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not
                // an Activity.
                Intent launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage(context.getPackageName());
                if (launchIntent != null) {
                    Intent startIntent = launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (startIntent != null) {
                        context.startActivity(startIntent);
                    }
                }
            } catch (Exception e) {
            }
        } else if (action.equals("com.pritaren.tv.INSTALL_STATUS")) {
            // A missing status defaults to STATUS_FAILURE and so takes the fallback path.
            // STATUS_SUCCESS and STATUS_FAILURE_ABORTED (the user cancelled) do nothing, and any
            // other code, such as STATUS_FAILURE_CONFLICT, triggers the fallback.
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                Intent confirmIntent;
                // The confirmation screen comes as an Intent under EXTRA_INTENT; API 33+ reads it
                // through ParcelableCompat, and older releases use the untyped getParcelableExtra.
                if (Build.VERSION.SDK_INT >= 33) {
                    confirmIntent = (Intent) ParcelableCompat.getIntentExtra(intent);
                } else {
                    confirmIntent = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
                }
                if (confirmIntent != null) {
                    try {
                        context.startActivity(confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                    }
                }
            } else if (status != PackageInstaller.STATUS_SUCCESS && status != PackageInstaller.STATUS_FAILURE_ABORTED) {
                // Session install failed: hand the downloaded file to the fallback installer
                String path = intent.getStringExtra("path");
                // Without the path extra there is no file to hand over, so the fallback is
                // skipped.
                if (path != null) {
                    try {
                        ApkInstaller.install(context, new File(path));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
