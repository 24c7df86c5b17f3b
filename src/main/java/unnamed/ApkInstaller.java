/*
 * Starts the system installer on an APK file and, as a content provider, serves that file
 * read-only; query and insert return null, and delete and update return 0.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The fallback installer: hands the APK to the system's package installer screen. From API 24 the
 * file is served by this provider under a content URI that the installer is allowed to read.
 */
public final class ApkInstaller extends ContentProvider {
    public static final String MIME_TYPE = "application/vnd.android.package-archive";

    public static void install(Context context, File file) {
        // From API 24 the URI's authority is the package name plus ".apk" and its path is the
        // file's absolute path, so openFile can rebuild the File from uri.getPath(); older
        // versions pass a plain file URI.
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? new Uri.Builder().scheme("content").authority(context.getPackageName() + ".apk")
                        .path(file.getAbsolutePath()).build()
                : Uri.fromFile(file);
        // NEW_TASK is needed when context is not an activity, and the read grant lets the
        // installer open the content URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, MIME_TYPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens the path read-only whatever mode is asked for; a missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded; it keeps no state to set up.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
