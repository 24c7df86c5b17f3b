package com.pritaren.tv;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.PictureInPictureParams;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.Rational;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import de.blinkt.openvpn.core.OpenVPNService;
import unnamed.DartMessenger;
import unnamed.MethodCall;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    DartMessenger messenger;
    Application app;
    boolean onMain;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        messenger = activity.flutterEngine.messenger;
        app = RuntimeEnvironment.getApplication();
    }

    /** Sends a call as the Dart side does and waits for its reply, also from other threads. */
    Object call(String channel, String method, Object args) throws InterruptedException {
        Object[] reply = new Object[2];
        messenger.handleMessageFromDart("com.pritaren.tv/" + channel, new MethodCall(method, args), r -> {
            reply[0] = r;
            reply[1] = true;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        });
        for (int i = 0; i < 400 && reply[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no reply to " + method, reply[1]);
        return reply[0];
    }

    Object ok(String method, Object args) throws InterruptedException {
        return ((List) call("app", method, args)).get(0);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The methods the app invoked on its app channel, in order. */
    List<String> appEvents() {
        List<String> events = new ArrayList<>();
        for (Object[] sent : messenger.sent) {
            if (sent[0].equals("com.pritaren.tv/app")) {
                events.add(((MethodCall) sent[1]).method);
            }
        }
        return events;
    }

    @Test
    public void startRegistersBothChannelsAndThePlugins() throws Exception {
        assertEquals(singletonList(0L), call("player", "texture", null));
        assertNull(call("app", "noSuchMethod", null));
        assertTrue(messenger.handlers.keySet().toString().contains("firebase_core"));
        assertTrue(messenger.handlers.keySet().toString().contains("shared_preferences"));
    }

    @Test
    public void lifecycleTellsTheDartSide() {
        assertEquals(asList("appShown", "pipChanged"), appEvents());
        activity.onPictureInPictureModeChanged(false, new Configuration());
        controller.pause().stop();
        controller.restart().resume().pause().stop();
        activity.screenOffReceiver.onReceive(activity, new Intent(Intent.ACTION_SCREEN_ON));
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("appShown", "pipChanged", "pipChanged", "pipClosed", "appShown", "pipChanged",
                "appHidden", "screenOff"), appEvents());
    }

    @Test
    public void onlyLandscapeOrientationsPass() {
        int[][] requestedAndKept = {{0, 0}, {6, 6}, {8, 8}, {11, 11}, {1, 6}, {7, 6}, {-1, 6}};
        for (int[] pair : requestedAndKept) {
            activity.setRequestedOrientation(pair[0]);
            assertEquals(pair[1], activity.getRequestedOrientation());
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void pipParamsAreACentredSixteenByNineBox() throws Exception {
        assertNull(ok("setPipEnabled", true));
        assertTrue(activity.pipEnabled);
        PictureInPictureParams params = activity.buildPipParams();
        assertEquals(new Rational(16, 9), params.getAspectRatio());
        assertTrue(params.isAutoEnterEnabled());
        int width = activity.getWindow().getDecorView().getWidth();
        int height = activity.getWindow().getDecorView().getHeight();
        assertEquals(new Rect(0, (height - width * 9 / 16) / 2, width, (height - width * 9 / 16) / 2 + width * 9 / 16),
                params.getSourceRectHint());
        assertNull(ok("pipAspect", 1.5));
        assertEquals(false, ok("isInPip", null));
        activity.onUserLeaveHint();
        assertFalse(activity.isInPictureInPictureMode());
        assertEquals(true, ok("enterPip", null));
        assertEquals(true, ok("isInPip", null));
        assertNull(ok("setPipEnabled", false));
        assertFalse(activity.buildPipParams().isAutoEnterEnabled());
        // On API 26-30 leaving the app enters PiP itself.
        MainActivity older = Robolectric.buildActivity(MainActivity.class).setup().get();
        older.pipEnabled = true;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        older.onUserLeaveHint();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertTrue(older.isInPictureInPictureMode());
    }

    @Test
    public void deviceFacts() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.touchscreen", true);
        assertEquals(false, ok("isTv", null));
        UiModeManager uiMode = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertEquals(true, ok("isTv", null));
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL);
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.leanback", true);
        assertEquals(true, ok("isTv", null));
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, ok("model", null));
        Settings.Secure.putString(app.getContentResolver(), "android_id", "a1b2");
        assertEquals("a1b2", ok("androidId", null));
        assertTrue(((String) ok("hwId", null)).matches("([0-9A-F]{2}(:[0-9A-F]{2})*)?"));
        assertTrue(onMain);
    }

    @Test
    public void updateDownloadStatusCancelAndClean() throws Exception {
        File updates = new File((String) ok("updateDir", null));
        assertTrue(updates.isDirectory());
        long id = (Long) ok("updateDownload", map("url", "http://127.0.0.1/app.apk"));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
        assertEquals("Vexora Player", shadowOf(request).getTitle());
        File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Vexora-update.apk");
        assertEquals(Uri.fromFile(apkFile), shadowOf(request).getDestination());
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        shadowOf(request).setBytesSoFar(10);
        shadowOf(request).setTotalSize(100);
        assertEquals(asList(2, 10L, 100L, 0, apkFile.getPath()), ok("updateStatus", map("id", id)));
        assertEquals(asList(16, 0L, 0L, -1, ""), ok("updateStatus", map("id", 999)));
        assertNull(ok("updateCancel", map("id", id)));
        assertEquals(0, downloads.query(new DownloadManager.Query().setFilterById(id)).getCount());
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "old.apk");
        File other = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        assertTrue(apk.createNewFile() && other.createNewFile() && new File(updates, "x").createNewFile());
        assertNull(ok("updateClean", null));
        assertFalse(apk.exists());
        assertTrue(other.exists());
        assertEquals(0, updates.listFiles().length);
    }

    @Test
    public void installApkAsksForThePermissionFirst() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        assertEquals("permission", ok("installApk", map("path", "/x.apk")));
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", screen.getAction());
        assertEquals("package:com.pritaren.tv", screen.getDataString());
        shadowOf(app).checkActivities(true);
        assertEquals("nosettings", ok("installApk", map("path", "/x.apk")));
    }

    @Test
    public void installApkWritesAndCommitsASession() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        File apk = new File(activity.getCacheDir(), "u.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[1000]);
        }
        assertEquals("ok", ok("installApk", map("path", apk.getPath())));
        assertTrue(onMain);
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        assertEquals("com.pritaren.tv", installer.getAllSessions().get(0).getAppPackageName());
        assertEquals("install", ((List) call("app", "installApk", map("path", "/missing.apk"))).get(0));
    }

    @Test
    public void updateReceiverFollowsTheInstallStatus() throws Exception {
        File apk = new File(app.getCacheDir(), "u.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        Intent confirm = new Intent("confirm");
        Intent status = new Intent("com.pritaren.tv.INSTALL_STATUS").putExtra("path", apk.getPath());
        new UpdateReceiver().onReceive(app, new Intent(status)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        assertEquals("confirm", shadowOf(app).getNextStartedActivity().getAction());
        new UpdateReceiver().onReceive(app, new Intent(status)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        assertNull(shadowOf(app).getNextStartedActivity());
        new UpdateReceiver().onReceive(app, status);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("content://com.pritaren.tv.apk" + apk.getPath(), installer.getDataString());
        try (InputStream in = app.getContentResolver().openInputStream(installer.getData())) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        new UpdateReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAppDisconnectsTheVpnFinishesAndKills() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class), new Binder());
        ShadowProcess.clearKilledProcesses();
        assertNull(ok("exitApp", null));
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OpenVPNService.START_SERVICE, shadowApp.getNextStartedService().getAction());
        assertEquals(OpenVPNService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(1, shadowApp.getUnboundServiceConnections().size());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void vpnIsDisconnectedOnlyOnARealExit() {
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class), new Binder());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowApp.getNextStoppedService());
        MainActivity current = controller.get();
        current.finish();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OpenVPNService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void exitReasonsAttachTheNewestCrashTrace() throws Exception {
        ShadowActivityManager manager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        byte[] trace = "\u0001  java.lang.Boom  \u0000abc\u0000deadbeefdeadbeef00\u0000java.lang.Boom\u0000tail!\n".getBytes();
        manager.addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName("com.pritaren.tv").setReason(4).setDescription("older crash").setTimestamp(1000)
                .setTraceInputStream(new ByteArrayInputStream(trace)).build());
        manager.addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName("com.pritaren.tv").setReason(6).setTimestamp(2000)
                .setTraceInputStream(new ByteArrayInputStream(trace)).build());
        List reasons = (List) ok("exitReasons", null);
        assertEquals(2, reasons.size());
        assertTrue(((String) reasons.get(0)).endsWith("r=6 s=0 imp=0  \njava.lang.Boom\ntail!"));
        assertTrue(((String) reasons.get(1)).endsWith("r=4 s=0 imp=0  older crash"));
    }

    @Test
    public void openExternalAndNotificationSettings() throws Exception {
        shadowOf(app).checkActivities(true);
        assertEquals(false, ok("openExternal", map("url", "http://127.0.0.1/v.mp4")));
        Intent video = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.parse("http://127.0.0.1/v.mp4"), "video/*")
                .setPackage("org.player");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "org.player";
        info.activityInfo.name = "Play";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(video, info);
        assertEquals(true, ok("openExternal", map("url", "http://127.0.0.1/v.mp4", "pkg", "org.player")));
        assertEquals("org.player", shadowOf(activity).getNextStartedActivity().getPackage());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.parse("package:com.pritaren.tv")), info);
        assertNull(ok("openNotificationSettings", null));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.APP_NOTIFICATION_SETTINGS"), info);
        assertNull(ok("openNotificationSettings", null));
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals("com.pritaren.tv", notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
