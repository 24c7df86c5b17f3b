/*
 * Drives the started activity's player channel with method calls and checks the player, window and
 * audio state, plus the events the app posts back on the same channel. Each call runs the main
 * looper, and events() drains the messenger's send log, so every assertion sees only what happened
 * since the last drain. The pending-open tests move the looper clock forward to show how an open
 * waits on the host's pending counter. The last test feeds a standalone PlayerEventForwarder
 * directly and checks how errors, tracks, sizes, states and cues become event maps.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.WindowManager;

import com.google.common.collect.ImmutableList;
import com.pritaren.tv.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player channel of the started app, and the player events (PlayerEventForwarder). */
@RunWith(RobolectricTestRunner.class)
public class PlayerChannelTest {
    MainActivity activity;
    VideoPlayerHost host;

    @Before
    public void start() {
        // Each test starts a new activity, so the player host and its messenger log start empty.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = activity.playerHost;
    }

    Object call(String method, Object args) {
        // The reply starts as "none", so a call that never replies stays distinguishable from one
        // that replies null.
        Object[] reply = {"none"};
        activity.flutterEngine.messenger.handleMessageFromDart("com.pritaren.tv/player", new MethodCall(method, args),
                r -> reply[0] = r);
        // Runs tasks posted to the main looper, so any work the call queued has finished before
        // the reply is read.
        idle(0);
        return reply[0];
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    List<Object> events() {
        // Keeps only the arguments of messages sent on the player channel. The whole log is then
        // cleared, so the next call returns only newer events.
        List<Object> out = new ArrayList<>();
        for (Object[] sent : activity.flutterEngine.messenger.sent) {
            if (sent[0].equals("com.pritaren.tv/player")) {
                out.add(((MethodCall) sent[1]).arguments);
            }
        }
        activity.flutterEngine.messenger.sent.clear();
        return out;
    }

    static Map<String, Object> ev(String name) {
        return Map.of("event", name);
    }

    void engineState(int state) {
        ExoPlayerWrapper player = host.player;
        // Pushes a playback-info update that differs only in state through the player's own
        // handler, then lets the posted events run. As forwarderRules shows, state 2 gives
        // "buffering", 3 "ready", 4 "ended" and 1 gives no event.
        player.handlePlaybackInfo(new PlaybackInfoUpdate(player.playbackInfo.withState(state)));
        idle(0);
    }

    boolean screenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    static MediaSourceHolder source(ExoPlayerWrapper player) {
        // Fails unless exactly one source is queued, then unwraps it to the source being played.
        assertEquals(1, player.mediaSourceHolders.size());
        return ((HolderWrapper) player.mediaSourceHolders.get(0)).timeline.source;
    }

    @Test
    public void openBuildsThePlayerOnceAndPicksTheSourceByPath() {
        // The path ends in ".M3U8" ahead of the query, which picks HLS. The reply is a one-element
        // list holding null.
        assertEquals(Arrays.asList((Object) null), call("open", Map.of("url", "http://h/live.M3U8?x=1",
                "headers", Map.of("User-Agent", "UA/1", "USER-AGENT", "no", "X-A", "1", "Connection", "keep-alive"))));
        ExoPlayerWrapper player = host.player;
        MediaSource hls = (MediaSource) source(player);
        assertEquals("application/x-mpegURL", hls.spec.item.mimeType);
        HttpDataSourceConfig http = ((DataSourceFactoryImpl) hls.dataSourceFactory.registry).config;
        // The User-Agent header becomes the data source's user agent and is absent from the
        // request properties, while Connection is forced to "close" and other headers pass
        // through.
        assertEquals("UA/1", http.userAgent);
        assertEquals(List.of(10000, 15000, true), List.of(http.connectTimeoutMs, http.readTimeoutMs, http.allowCrossProtocolRedirects));
        assertEquals(Map.of("X-A", "1", "Connection", "close"), http.defaultRequestProperties.values);
        assertEquals(List.of("ar", "en"), player.trackSelector.getParameters().preferredLanguages);
        assertSame(host.getTextureEntry().getSurface(), player.videoSurface);
        // The first open reports "buffering" followed by an empty cue text.
        assertEquals(List.of(ev("buffering"), Map.of("event", "cues", "text", "")), events());

        // Here ".m3u8" sits mid-path, but the path ends in ".MP4", so a progressive source with no
        // MIME type is used. The same player is reused with its single listener.
        call("open", Map.of("url", "https://h/hls.m3u8/movie.MP4", "headers", Map.of("user-agent", "ua2")));
        assertSame(player, host.player);
        assertEquals(1, player.listeners.size());
        ProgressiveMediaSource file = (ProgressiveMediaSource) source(player);
        assertEquals("https://h/hls.m3u8/movie.MP4", file.spec.item.uri.toString());
        assertNull(file.spec.item.mimeType);
        assertEquals("ua2", file.dataSourceFactory.config.userAgent);
        assertEquals(Map.of("Connection", "close"), file.dataSourceFactory.config.defaultRequestProperties.values);
        assertEquals(List.of(Map.of("event", "cues", "text", "")), events());
        call("open", Map.of("url", "http://h/list.m3u"));
        // A ".m3u" ending is treated as HLS as well.
        assertEquals("application/x-mpegURL", ((MediaSource) source(player)).spec.item.mimeType);
    }

    @Test
    public void openWaitsWhileWorkIsPendingForAtMost700Ms() {
        // A nonzero pending count holds the open back. At 680 ms nothing is built, and after 720
        // ms the open has gone ahead anyway.
        host.pendingCount.set(1);
        call("open", Map.of("url", "a.mp4"));
        idle(680);
        assertNull(host.player);
        assertNotNull(host.pendingOpen);
        idle(40);
        assertNotNull(host.player);
        assertNull(host.pendingOpen);
        events();

        call("open", Map.of("url", "b.mp4"));
        idle(100);
        // Only the latest waiting open is kept, and it runs within 15 ms once the count drops to
        // zero.
        call("open", Map.of("url", "c.mp4")); // cancels the pending b.mp4
        assertEquals(List.of(), events());
        host.pendingCount.set(0);
        idle(15);
        assertEquals(List.of(Map.of("event", "cues", "text", "")), events());
        assertEquals("c.mp4", ((ProgressiveMediaSource) source(host.player)).spec.item.uri.toString());
    }

    @Test
    public void playPauseSeekStopVolumeAndPlayingKeepsTheScreenOn() {
        call("open", Map.of("url", "http://h/a.mp4"));
        ExoPlayerWrapper player = host.player;
        engineState(3);
        // Event 27 carries a dispatcher of kind 13, which hands its TrackEvent to the track-event
        // callback and yields a "cues" event with text "hi".
        player.listeners.sendEvent(27, new ChannelDispatcher(13, new TrackEvent(ImmutableList.of(new Cue("hi")))));
        idle(0);
        assertEquals(List.of(ev("buffering"), Map.of("event", "cues", "text", ""), ev("ready"),
                Map.of("event", "playing", "v", true), Map.of("event", "cues", "text", "hi")), events());
        // Playing in the ready state sets the window's keep-screen-on flag.
        assertTrue(screenOn());
        call("pause", null);
        assertEquals(List.of(Map.of("event", "playing", "v", false)), events());
        assertFalse(screenOn());
        call("play", null);
        call("seek", 1500);
        // Seek takes milliseconds: 1500 ms becomes 1,500,000 µs, and a negative value clamps to 0.
        assertEquals(1500000L, player.playbackInfo.positionUs);
        call("seek", -5);
        assertEquals(0L, player.playbackInfo.positionUs);
        assertEquals(List.of(Map.of("event", "playing", "v", true), ev("buffering"),
                Map.of("event", "playing", "v", false)), events());

        // Volume is a percentage clamped to 0–100: 40 gives 0.4, 250 gives 1.0, -3 gives 0.0, and
        // a missing value gives 1.0.
        for (Object[] volume : new Object[][]{{40, 0.4F}, {250, 1.0F}, {-3, 0.0F}, {null, 1.0F}}) {
            call("volume", volume[0]);
            assertEquals(volume[1], player.volume);
        }

        engineState(3);
        call("stop", null);
        // Stop returns the player to state 1 with no queued source.
        assertEquals(1, player.playbackInfo.state);
        assertTrue(player.mediaSourceHolders.isEmpty());
        assertNull(host.pendingOpen);
        assertFalse(screenOn());
        assertEquals(List.of(ev("ready"), Map.of("event", "playing", "v", true),
                Map.of("event", "playing", "v", false)), events());
        // stop also cancels a pending open and clears keep-screen-on by itself
        host.pendingCount.set(1);
        call("open", Map.of("url", "http://h/b.mp4"));
        call("keepScreenOn", true);
        call("stop", null);
        // Moving past the 700 ms limit shows the cancelled open never runs later.
        idle(700);
        assertNull(host.pendingOpen);
        assertTrue(player.mediaSourceHolders.isEmpty());
        assertFalse(screenOn());
    }

    List<Object> selected() {
        // Reads the "selected" flag of each listed track, in list order.
        List<Object> out = new ArrayList<>();
        for (Object track : (List) ((List) call("tracks", null)).get(0)) {
            out.add(((Map) track).get("selected"));
        }
        return out;
    }

    @Test
    public void tracksListsAudioAndTextAndSelectTrackChangesTheSelection() {
        // With no player the reply still holds an empty list.
        assertEquals(List.of(List.of()), call("tracks", null));
        call("open", Map.of("url", "http://h/a.mp4"));
        ExoPlayerWrapper player = host.player;
        TrackGroup video = new TrackGroup(2, new TrackFormat("video/avc", null, null, -1));
        TrackGroup english = new TrackGroup(1, new TrackFormat("audio/mp4a-latm", "en", "English", 2));
        TrackGroup arabic = new TrackGroup(1, new TrackFormat("audio/ac3", "ar", "Arabic", 6));
        TrackGroup text = new TrackGroup(3, new TrackFormat("text/vtt", "ar", "Subs", -1));
        // Support 4 counts as supported, so the Arabic group with support 3 is listed with
        // "supported" false. Video groups are left out, and "group" is the index in this list, so
        // English is 1, Arabic 2 and text 3.
        Tracks handed = new Tracks(ImmutableList.of(
                new TrackGroupInfo(video, new int[]{4}, new boolean[]{true}),
                new TrackGroupInfo(english, new int[]{4}, new boolean[]{true}),
                new TrackGroupInfo(arabic, new int[]{3}, new boolean[]{false}),
                new TrackGroupInfo(text, new int[]{4}, new boolean[]{false})));
        Runnable hand = () -> player.handlePlaybackInfo(new PlaybackInfoUpdate(player.playbackInfo.withTracks(handed)));
        hand.run();
        List tracks = (List) ((List) call("tracks", null)).get(0);
        assertEquals(3, tracks.size());
        assertEquals(Map.of("type", 1, "group", 1, "index", 0, "lang", "en", "label", "English",
                "mime", "audio/mp4a-latm", "channels", 2, "selected", true, "supported", true), tracks.get(0));
        assertEquals(List.of(3, 3, false), List.of(((Map) tracks.get(2)).get("type"), ((Map) tracks.get(2)).get("group"),
                ((Map) tracks.get(1)).get("supported")));

        // Picking Arabic switches the audio selection, and picking the text group adds it without
        // touching audio.
        call("selectTrack", Map.of("type", 1, "group", 2, "index", 0));
        assertEquals(List.of(false, true, false), selected());
        call("selectTrack", Map.of("type", 3, "group", 3, "index", 0));
        assertEquals(List.of(false, true, true), selected());
        call("selectTrack", Map.of("type", 1, "group", 1, "index", 0)); // replaces the audio override
        assertEquals(List.of(true, false, true), selected());
        call("selectTrack", Map.of("type", 1, "group", 9));
        call("selectTrack", Map.of("type", 3));
        // After an out-of-range audio group and a text call with no group, English stays selected
        // and the subtitle is no longer selected.
        assertEquals(List.of(true, false, false), selected());

        // A new source, or none, has none of the old tracks.
        call("open", Map.of("url", "http://h/b.mp4"));
        assertEquals(List.of(List.of()), call("tracks", null));
        // The tracks are handed again so the next check shows that stop clears them.
        hand.run();
        call("stop", null);
        assertEquals(List.of(List.of()), call("tracks", null));
    }

    @Test
    public void textureKeepScreenOnAudioFocus() {
        // The texture call replies with the id of the host's texture entry.
        assertEquals(List.of(host.getTextureEntry().id()), call("texture", null));
        call("keepScreenOn", true);
        assertTrue(screenOn());
        // Anything but boolean true turns keep-screen-on off.
        call("keepScreenOn", "yes");
        assertFalse(screenOn());
        call("audioFocus", true);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Requesting focus asks for a full gain, and releasing it abandons the same listener that
        // was registered.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        call("audioFocus", false);
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusListener());
        assertSame(shadowOf(audio).getLastAudioFocusRequest().listener, shadowOf(audio).getLastAbandonedAudioFocusListener());
        // Unknown methods still reply, with null rather than "none".
        assertNull(call("unknown", null));
    }

    @Test
    public void forwarderRules() {
        PlayerEventForwarder forwarder = new PlayerEventForwarder(host);
        // An HTTP status error adds "HTTP" and the status code to the error name. As the expected
        // list shows, -110 maps to ERROR_CODE_CONTENT_ALREADY_PLAYING, 1000000 to "custom error
        // code" and 999999 to "invalid error code".
        forwarder.onPlayerError(new PlaybackException(2004, new InvalidResponseCodeException(404)));
        forwarder.onPlayerError(new PlaybackException(-110, new IOException()));
        forwarder.onPlayerError(new PlaybackException(1000000, null));
        forwarder.onPlayerError(new PlaybackException(999999, null));
        for (int code : new int[]{1003, 3002, 4003, 5001, 6004, 7001}) {
            forwarder.onPlayerError(new PlaybackException(code, null));
        }
        TrackGroup audio = new TrackGroup(1, new TrackFormat("audio/ac3", "ar", null, 6));
        // These three track changes together yield only an AUDIO_UNSUPPORTED error for the
        // selected audio group with support 3, plus one "tracks" event.
        forwarder.onTracksChanged(new Tracks(ImmutableList.of(new TrackGroupInfo(audio, new int[]{3}, new boolean[]{true}))));
        forwarder.onTracksChanged(new Tracks(ImmutableList.of(new TrackGroupInfo(new TrackGroup(3,
                new TrackFormat("text/vtt", null, null, -1)), new int[]{3}, new boolean[]{false}))));
        forwarder.onTracksChanged(new Tracks(ImmutableList.of()));
        // Sizes with a zero width or height send nothing, and the pixel aspect ratio goes out as a
        // double.
        forwarder.onVideoSizeChanged(new VideoSize(0, 720, 1.0F));
        forwarder.onVideoSizeChanged(new VideoSize(1280, 0, 1.0F));
        forwarder.onVideoSizeChanged(new VideoSize(1280, 720, 1.5F));
        forwarder.onRenderedFirstFrame();
        for (int state = 1; state <= 4; state++) {
            forwarder.onPlaybackStateChanged(state);
        }
        // Cues with null text are skipped and the rest are joined by newlines, so a cue list of
        // only nulls gives "".
        forwarder.onTrackEvent(new TrackEvent(ImmutableList.of(new Cue("a"), new Cue(null), new Cue("b"))));
        forwarder.onTrackEvent(new TrackEvent(ImmutableList.of(new Cue(null))));
        idle(0);
        assertEquals(List.of(Map.of("event", "error", "msg", "ERROR_CODE_IO_BAD_HTTP_STATUS HTTP 404"),
                Map.of("event", "error", "msg", "ERROR_CODE_CONTENT_ALREADY_PLAYING"),
                Map.of("event", "error", "msg", "custom error code"),
                Map.of("event", "error", "msg", "invalid error code"),
                Map.of("event", "error", "msg", "ERROR_CODE_TIMEOUT"),
                Map.of("event", "error", "msg", "ERROR_CODE_PARSING_MANIFEST_MALFORMED"),
                Map.of("event", "error", "msg", "ERROR_CODE_DECODING_FAILED"),
                Map.of("event", "error", "msg", "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"),
                Map.of("event", "error", "msg", "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"),
                Map.of("event", "error", "msg", "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"),
                Map.of("event", "error", "msg", "AUDIO_UNSUPPORTED"), ev("tracks"),
                Map.of("event", "size", "w", 1280, "h", 720, "par", 1.5), ev("first"),
                ev("buffering"), ev("ready"), ev("ended"),
                Map.of("event", "cues", "text", "a\nb"), Map.of("event", "cues", "text", "")), events());
    }
}
