/*
 * Hosts a Flutter-based player as an Android activity and passes lifecycle and picture-in-picture
 * events to the Dart side over the "com.pritaren.tv/app" channel. configureFlutterEngine creates
 * eventChannel and playerHost, and the lifecycle callbacks then send appShown, appHidden,
 * pipChanged or pipClosed, skipping the send while eventChannel is still null. pipEnabled and
 * pipAspect feed buildPipParams, which is used for manual PiP entry on API 26-30 and for
 * auto-enter settings on 31+. pipTransitioning is set when PiP is left and read by onStop to tell
 * a closed PiP window apart from a hidden app. The activity also installs an APK through a
 * PackageInstaller session, turns exit traces into text, and keeps a screen-off receiver
 * registered from onCreate to onDestroy.
 */
package com.pritaren.tv;

import android.app.ApplicationExitInfo;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import unnamed.Api31Helper;
import unnamed.BaseActivity;
import unnamed.ChannelDispatcher;
import unnamed.CompatHelper;
import unnamed.FirebaseHandler;
import unnamed.FlutterEngine;
import unnamed.HostChannel;
import unnamed.PreferencesBackend;
import unnamed.ScreenOffReceiver;
import unnamed.TextTransform;
import unnamed.VideoPlayerHost;
import unnamed.VpnServiceConnection;

public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS;

    /**
     * When true, onUserLeaveHint enters PiP on API 26-30, and buildPipParams turns on auto-enter
     * on API 31+.
     */
    public boolean pipEnabled;
    /**
     * PiP aspect ratio: 16:9 until pipAspect sets the video's.
     */
    public Rational pipAspect = new Rational(16, 9);
    public VideoPlayerHost playerHost;
    /**
     * Null until configureFlutterEngine runs, so every callback that sends an event checks it
     * first.
     */
    public HostChannel eventChannel;
    /**
     * True right after PiP is left; onResume and onStop clear it, and onStop treats it the same as
     * still being in PiP.
     */
    public boolean pipTransitioning;

    /**
     * Receives SCREEN_OFF broadcasts while the activity is alive.
     */
    public final ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver(1, this);

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Extracts the printable strings (at least 5 chars, no bare hex ids) from the exit trace,
     * keeping at most 70 distinct entries.
     */
    public static String readTrace(ApplicationExitInfo info) throws IOException {
        InputStream input = info.getTraceInputStream();
        // getTraceInputStream returns null when the system kept no trace for this exit.
        if (input == null) {
            return "(no trace file)";
        }
        byte[] bytes;
        Throwable readError = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            // The size check runs before each read, so the buffer can end up as much as 16,383
            // bytes past 1,500,000.
            while (out.size() < 1500000) {
                int read = input.read(buffer);
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (Throwable e) {
            readError = e;
            throw e;
        } finally {
            // closeFinally closes the stream; if reading already failed, a failure while closing
            // is added as suppressed and does not hide the original error.
            CloseableKt.closeFinally(input, readError);
        }

        LinkedHashSet<String> entries = new LinkedHashSet<>();
        StringBuilder builder = new StringBuilder();
        // Each byte outside printable ASCII (32-126) ends the current run. A run still pending
        // after the last byte is never added.
        for (byte b : bytes) {
            int value = b & 0xff;
            if (value >= 32 && value < 127) {
                builder.append((char) value);
                continue;
            }
            String text = builder.toString();
            int start = 0;
            int end = text.length() - 1;
            // Only printable bytes are buffered, so only spaces are trimmed here; for example "
            // main  " becomes "main" and is then dropped for being under 5 chars.
            while (start <= end && isBlankChar(text.charAt(start))) {
                start++;
            }
            while (end >= start && isBlankChar(text.charAt(end))) {
                end--;
            }
            String entry = text.substring(start, end + 1);
            builder.setLength(0);
            // Runs shorter than 5 after trimming are discarded, including the empty ones left by
            // consecutive non-printable bytes.
            if (entry.length() >= 5) {
                // Entries made only of 16 or more lowercase hex digits are skipped: a 16-digit run
                // like "7f3a9c00e12b4d58" is dropped, while the 15-digit "7f3a9c00e12b4d5" is
                // kept.
                Pattern pattern = Pattern.compile("^[0-9a-f]{16,}$");
                if (pattern.matcher(entry).matches()) {
                    continue;
                }
                // The LinkedHashSet keeps first-seen order and ignores repeats, so duplicates do
                // not count toward the 70-entry cap.
                entries.add(entry);
                if (entries.size() >= 70) {
                    break;
                }
            }
        }
        // A limit of -1 means nothing is cut off, so the "..." marker never appears; each entry
        // goes through TextTransform before joining.
        return CollectionsKt.joinToString(entries, "\n", "", "", -1, "...", new TextTransform(4));
    }

    private static boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * PiP params at pipAspect with a centered source rect; API 31+ also sets auto-enter and seamless resize.
     */
    public final PictureInPictureParams buildPipParams() {
        if (Build.VERSION.SDK_INT < 26) {
            // PictureInPictureParams exists only from API 26, so older devices get null, and
            // onUserLeaveHint checks for that.
            return null;
        }
        PictureInPictureParams.Builder builder = CompatHelper.newPipParamsBuilder().setAspectRatio(pipAspect);
        try {
            View decorView = getWindow().getDecorView();
            int width = decorView.getWidth();
            int height = decorView.getHeight();
            // The decor view measures 0x0 before layout; in that case the source rect hint is left
            // out.
            if (width > 0 && height > 0) {
                // Largest centered box of that ratio. At 16:9 and 2400x1080 it is 1920x1080 at left
                // 240, top 0. At 16:9 and 1080x1920 it is 1080x607 at left 0, top 656.
                int rectWidth = Math.min(width, height * pipAspect.getNumerator() / pipAspect.getDenominator());
                int rectHeight = rectWidth * pipAspect.getDenominator() / pipAspect.getNumerator();
                int left = (width - rectWidth) / 2;
                int top = (height - rectHeight) / 2;
                CompatHelper.setSourceRectHint(builder, new Rect(left, top, rectWidth + left, rectHeight + top));
            }
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= 31) {
            Api31Helper.setAutoEnterEnabled(builder, pipEnabled);
            Api31Helper.configureSeamlessResize(builder);
        }
        return builder.build();
    }

    /**
     * Streams the file into a new full-install session as "base.apk" and commits it; the result
     * comes back as an INSTALL_STATUS broadcast to UpdateReceiver.
     */
    public final void installApk(File file) throws IOException {
        PackageInstaller packageInstaller = getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params =
                new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        // Ties the session to this app's own package, so an APK for any other package fails to
        // install.
        params.setAppPackageName(getPackageName());
        if (Build.VERSION.SDK_INT >= 31) {
            Api31Helper.setRequireUserAction(params);
        }
        int sessionId = packageInstaller.createSession(params);
        PackageInstaller.Session session = packageInstaller.openSession(sessionId);
        Throwable sessionError = null;
        try {
            // The declared length is the file's full size, written from offset 0.
            OutputStream out = session.openWrite("base.apk", 0L, file.length());
            Throwable outError = null;
            try {
                FileInputStream in = new FileInputStream(file);
                Throwable inError = null;
                try {
                    byte[] buffer = new byte[262144];
                    int read = in.read(buffer);
                    // Copies in 256 KiB chunks until read returns -1.
                    while (read >= 0) {
                        out.write(buffer, 0, read);
                        read = in.read(buffer);
                    }
                } catch (Throwable e) {
                    inError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(in, inError);
                }
                // fsync makes sure the written bytes are persisted before the stream is closed and
                // the session committed.
                session.fsync(out);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                outError = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(out, outError);
            }
            // The path extra lets UpdateReceiver know which APK file the status refers to.
            Intent intent = new Intent(this, UpdateReceiver.class).setAction("com.pritaren.tv.INSTALL_STATUS")
                    .putExtra("path", file.getAbsolutePath());
            // From API 31 a PendingIntent must state its mutability; it is mutable so the
            // installer can add status extras. Using sessionId as the request code keeps intents
            // from different sessions apart.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            session.commit(PendingIntent.getBroadcast(this, sessionId, intent, flags).getIntentSender());
        } catch (Throwable e) {
            sessionError = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(session, sessionError);
        }
    }

    /**
     * Binds to the VPN service with its START_SERVICE action so the connection can shut it down.
     */
    public final void stopVpnService() {
        try {
            // START_SERVICE is read by reflection; any failure here, or in binding, is swallowed
            // so onDestroy can carry on.
            String action = (String) OpenVPNService.class.getField("START_SERVICE").get(null);
            Context applicationContext = getApplicationContext();
            VpnServiceConnection connection = new VpnServiceConnection(applicationContext);
            // Flags of 0 leave out BIND_AUTO_CREATE, so binding does not start the service if it
            // is not already running.
            applicationContext.bindService(new Intent(applicationContext, OpenVPNService.class).setAction(action), connection, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the app channel and the player channel, and registers the plugins on the messenger.
     */
    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The Dart side must use this same channel name for its calls and events to meet.
        eventChannel = new HostChannel(flutterEngine.messenger, "com.pritaren.tv/app");
        eventChannel.setMethodCallHandler(new ChannelDispatcher(7, this));
        // playerHost exists only after the engine has been configured.
        playerHost = new VideoPlayerHost(this, flutterEngine);
        FirebaseHandler.setUp(flutterEngine.messenger, new FirebaseHandler(this));
        PreferencesBackend.setUp(flutterEngine.messenger, new PreferencesBackend(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets a process-wide property that turns off HTTP connection reuse for HttpURLConnection.
        System.setProperty("http.keepAlive", "false");
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        int sdk = Build.VERSION.SDK_INT;
        ScreenOffReceiver receiver = this.screenOffReceiver;
        if (sdk >= 33) {
            CompatHelper.registerReceiver(this, receiver, filter);
            // On API 33+ registration goes through CompatHelper, and the early return stops the
            // receiver from being registered a second time.
            return;
        }
        registerReceiver(receiver, filter);
    }

    /**
     * Unregisters the receiver; when the activity is really finishing, also disconnects the VPN service.
     */
    @Override
    public final void onDestroy() {
        try {
            // Unregistering a receiver that was never registered throws; that error is ignored
            // here.
            unregisterReceiver(screenOffReceiver);
        } catch (Exception e) {
        }
        // A recreation caused by a configuration change skips the VPN shutdown; only a real finish
        // stops it.
        if (isFinishing() && !isChangingConfigurations()) {
            stopVpnService();
        }
        super.onDestroy();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean inPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPip, newConfig);
        if (!inPip) {
            // Leaving PiP locks the screen back to sensor landscape.
            setRequestedOrientation(6);
        }
        // Set on leaving PiP so that the onStop which follows reports pipClosed; entering PiP
        // clears it.
        pipTransitioning = !inPip;
        HostChannel channel = this.eventChannel;
        if (channel != null) {
            channel.invokeMethod("pipChanged", inPip, null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        pipTransitioning = false;
        setRequestedOrientation(6);
        HostChannel channel = this.eventChannel;
        if (channel != null) {
            // The current PiP state is re-sent on every resume so the Dart side stays in step.
            channel.invokeMethod("pipChanged", isInPictureInPictureMode(), null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        HostChannel channel = this.eventChannel;
        if (channel != null) {
            channel.invokeMethod("appShown", null, null);
        }
    }

    /**
     * Stopping while in PiP, or right after leaving it, means the PiP window was closed;
     * otherwise the app was simply hidden.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (!isInPictureInPictureMode() && !pipTransitioning) {
            HostChannel channel = this.eventChannel;
            if (channel != null) {
                channel.invokeMethod("appHidden", null, null);
            }
        } else {
            // Cleared so that a later stop outside PiP is reported as appHidden.
            pipTransitioning = false;
            HostChannel channel = this.eventChannel;
            if (channel != null) {
                channel.invokeMethod("pipClosed", null, null);
            }
        }
    }

    /**
     * On API 26-30 PiP is entered manually here; API 31+ relies on auto-enter.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (pipEnabled) {
            int sdk = Build.VERSION.SDK_INT;
            // Errors while entering PiP are ignored, and the app simply goes to the background.
            if (sdk >= 26 && sdk < 31) {
                try {
                    PictureInPictureParams params = buildPipParams();
                    if (params != null) {
                        enterPictureInPictureMode(params);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Only landscape orientations pass through:
     *   0 = landscape
     *   6 = sensor landscape
     *   8 = reverse landscape
     *  11 = user landscape
     * Any other request falls back to sensor landscape (6).
     */
    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // Example: a portrait request (1) is turned into 6, while 8 passes through unchanged.
        super.setRequestedOrientation(requestedOrientation != 0 && requestedOrientation != 6
                && requestedOrientation != 8 && requestedOrientation != 11 ? 6 : requestedOrientation);
    }
}
