package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.DownloadManager;
import android.app.PictureInPictureParams;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;

import com.pritaren.tv.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelDispatcher implements ReplyChannel, ListenerEvent, TrackInfoFactory, MethodCallHandler,
        TaskCompleteListener, TaskContinuation, ValueProvider, FormatScorer, PositionMapper {
    private final int kind;
    private final Object payload;

    public ChannelDispatcher(Session session, LoadInfo loadInfo, LoadData loadData, IOException error,
            boolean canceled) {
        this.kind = 5;
        this.payload = loadData;
    }

    public ChannelDispatcher(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public ChannelDispatcher(Session session, Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public void reply(Object reply) {
        boolean handled = false;
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) payload;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                            "");
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            }
            case 22: {
                ChannelDispatcher inner = (ChannelDispatcher) payload;
                if (reply != null) {
                    try {
                        handled = ((JSONObject) reply).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                ((KeyEventCallback) inner.payload).onKeyEventHandled(handled);
                return;
            }
            case 25: {
                Function1 callback = (Function1) payload;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                            "");
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            }
            case 26: {
                Function1 callback = (Function1) payload;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                            "");
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            }
            case 27: {
                Function1 callback = (Function1) payload;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                            "");
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            }
            case 28: {
                Function1 callback = (Function1) payload;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.",
                            "");
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            }
            default: {
                Function1 callback = (Function1) payload;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                            "");
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 3:
                ((ScrollState) obj).holder = (ScrollHolder) payload;
                break;
            case 4:
                ScrollOffset offset = (ScrollOffset) payload;
                ScrollState state = (ScrollState) obj;
                state.x += offset.dx;
                state.y += offset.dy;
                break;
            case 5:
                LoadData loadData = (LoadData) payload;
                ScrollState state2 = (ScrollState) obj;
                state2.getClass();
                state2.loadDataType = loadData.dataType;
                break;
            case 11:
                ((PlayerListener) obj).onInfoChanged((MediaInfo) payload);
                break;
            case 12:
                ((PlayerListener) obj).onTrackSelection((TrackSelectionOverrides) payload);
                break;
            case 13:
                ((PlayerListener) obj).onTrackEvent((TrackEvent) payload);
                break;
            case 14:
                ((PlayerListener) obj).onInfoChanged(((VolumeEvent) payload).source.info);
                break;
            case 15:
                ((PlayerListener) obj).onPlayerEvent((PlayerEvent) payload);
                break;
            default:
                ((PlayerListener) obj).onListUpdate((List) payload);
                break;
        }
    }

    public TransportResponse send(TransportRequest transportRequest) throws IOException {
        TransportConfig transportConfig = (TransportConfig) payload;
        URL url = (URL) transportRequest.url;
        String str = Logger.tag("CctTransportBackend");
        if (Log.isLoggable(str, 4)) {
            Log.i(str, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str2 = (String) transportRequest.apiKey;
        if (str2 != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str2);
        }
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            EncoderConfig encoderConfig = transportConfig.encoderConfig;
            LogEventBatch logEventBatch = (LogEventBatch) transportRequest.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            EncoderRegistry registry = (EncoderRegistry) encoderConfig.registry;
            ProtoWriter protoWriter = new ProtoWriter(writer, registry.objectEncoders, registry.valueEncoders,
                    registry.fallbackEncoder, registry.ignoreNullValues);
            protoWriter.encode(logEventBatch);
            protoWriter.finish();
            protoWriter.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String str3 = Logger.tag("CctTransportBackend");
        if (Log.isLoggable(str3, 4)) {
            Log.i(str3, String.format("Status Code: %d", responseCode));
        }
        Logger.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logger.debug("CctTransportBackend", "Content-Encoding: %s",
                httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        } else if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        } else {
            try (InputStream inputStream = httpURLConnection.getInputStream();
                    InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream) : inputStream) {
                long nextRequestWaitMillis = JsonReader.parse(
                        new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis;
                return new TransportResponse(responseCode, null, nextRequestWaitMillis);
            }
        }
    }

    @Override
    public void onTaskComplete(Task task) {
        Function1 resultCallback = (Function1) payload;
        task.getClass();
        if (task.isSuccessful()) {
            resultCallback.invoke(Result.box_impl(Result.constructor_impl(task.getResult())));
            return;
        }
        Exception b = task.getException();
        Exception failure = b == null ? new Exception("Unknown error") : b;
        resultCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(failure))));
    }

    @Override
    public int matchesRequest(Object obj) {
        TrackFormat format = (TrackFormat) payload;
        PendingDataRequest request = (PendingDataRequest) obj;
        String mimeType = request.mimeType;
        if (!mimeType.equals(format.sampleMimeType)
                && !mimeType.equals(DefaultNameProvider.alternativeMimeType(format))) {
            return 0;
        }
        if (request.isSupported(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public ImmutableList buildTrackGroups(int i, TrackGroup trackGroup, int[] iArr) {
        TrackSelectionOverrides trackSelectionOverrides = (TrackSelectionOverrides) payload;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            builder.add(new TrackInfo(i, trackGroup, i2, trackSelectionOverrides, iArr[i2]));
        }
        return builder.build();
    }

    @Override
    public long clampPosition(long j) {
        PlaybackParams playbackParams = (PlaybackParams) payload;
        return Util.clampLong(j * playbackParams.sampleRate / 1000000L, 0L, playbackParams.totalSamples - 1L);
    }

    @Override
    public Object handleFidError(Task task) {
        FirebaseInstallationHelper firebaseInstallationHelper = (FirebaseInstallationHelper) payload;
        firebaseInstallationHelper.getClass();
        if (!task.isSuccessful()) {
            Throwable b = task.getException();
            if (b != null && !TextUtils.isEmpty(b.getMessage()) && b.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((InstallationsService) (InstallationsApi) firebaseInstallationHelper.installations).store
                        .getDataFile().delete();
                return firebaseInstallationHelper.requestToken();
            }
        }
        return task;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 9:
                return (ServiceInstance) payload;
            default:
                return (ComponentInstance) payload;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        switch (kind) {
            case 8: {
                VideoPlayerHost host = (VideoPlayerHost) payload;
                call.getClass();
                String str = call.method;
                switch (str.hashCode()) {
                    case -1417816805: {
                        if (!str.equals("texture")) {
                            break;
                        }
                        Long textureId = host.getTextureEntry().id();
                        ((PendingResult) result).success(textureId);
                        return;
                    }
                    case -865716088: {
                        if (!str.equals("tracks")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        Object tracks;
                        if (exoPlayerWrapper == null) {
                            tracks = EmptyList.INSTANCE;
                        } else {
                            ArrayList arrayList = new ArrayList<>();
                            exoPlayerWrapper.verifyThread();
                            ImmutableList immutableList = ((Tracks) exoPlayerWrapper.playbackInfo.trackSelectorResult.tracks).groups;
                            immutableList.getClass();
                            int size = immutableList.size();
                            int groupIndex = 0;
                            int position = 0;
                            while (position < size) {
                                Object element = immutableList.get(position);
                                position++;
                                int nextGroupIndex = groupIndex + 1;
                                if (groupIndex < 0) {
                                    throw new ArithmeticException("Index overflow has happened.");
                                }
                                TrackGroupInfo groupInfo = (TrackGroupInfo) element;
                                int type = groupInfo.group.type;
                                // only audio and text tracks are reported
                                if (type == 1 || type == 3) {
                                    int length = groupInfo.length;
                                    for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                                        TrackFormat format = groupInfo.group.formats[trackIndex];
                                        format.getClass();
                                        KeyValuePair[] keyValuePairArr = new KeyValuePair[9];
                                        keyValuePairArr[0] = new KeyValuePair("type", groupInfo.group.type);
                                        keyValuePairArr[1] = new KeyValuePair("group", groupIndex);
                                        keyValuePairArr[2] = new KeyValuePair("index", trackIndex);
                                        keyValuePairArr[3] = new KeyValuePair("lang", format.language);
                                        keyValuePairArr[4] = new KeyValuePair("label", format.label);
                                        keyValuePairArr[5] = new KeyValuePair("mime", format.sampleMimeType);
                                        keyValuePairArr[6] = new KeyValuePair("channels", format.channelCount);
                                        keyValuePairArr[7] = new KeyValuePair("selected", groupInfo.selected[trackIndex]);
                                        keyValuePairArr[8] = new KeyValuePair("supported",
                                                groupInfo.supportLevels[trackIndex] == 4);
                                        arrayList.add(Maps.mapOf(keyValuePairArr));
                                    }
                                }
                                groupIndex = nextGroupIndex;
                            }
                            tracks = arrayList;
                        }
                        ((PendingResult) result).success(tracks);
                        return;
                    }
                    case -810883302: {
                        if (!str.equals("volume")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            Object obj = call.arguments;
                            Number number = obj instanceof Number ? (Number) obj : null;
                            float volume = (number != null ? number.floatValue() : 100.0F) / 100.0F;
                            exoPlayerWrapper.verifyThread();
                            float clamped = Util.clampFloat(volume, 0.0F, 1.0F);
                            if (exoPlayerWrapper.volume != clamped) {
                                exoPlayerWrapper.volume = clamped;
                                exoPlayerWrapper.sendRendererMessage(1, 2,
                                        exoPlayerWrapper.audioFocusManager.volumeMultiplier * clamped);
                                exoPlayerWrapper.listeners.sendEvent(22, new VolumeChangedEvent(clamped));
                            }
                        }
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 3417674: {
                        if (!str.equals("open")) {
                            break;
                        }
                        Map map = (Map) call.argument("headers");
                        Map headers = map == null ? MapsKt.emptyMap() : map;
                        String str3 = (String) call.argument("url");
                        String url = str3 == null ? "" : str3;
                        PlayerSetupTask playerSetupTask = host.pendingOpen;
                        if (playerSetupTask != null) {
                            host.handler.removeCallbacks(playerSetupTask);
                        }
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        (host.pendingOpen = new PlayerSetupTask(host, elapsedRealtime, url, headers)).run();
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 3443508: {
                        if (!str.equals("play")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            exoPlayerWrapper.setPlayWhenReady(true);
                        }
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 3526264: {
                        if (!str.equals("seek")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            Object obj = call.arguments;
                            Number number = obj instanceof Number ? (Number) obj : null;
                            long longValue = number != null ? number.longValue() : 0L;
                            long positionMs = 0L;
                            if (longValue >= 0L) {
                                positionMs = longValue;
                            }
                            int itemIndex = exoPlayerWrapper.getCurrentItemIndex();
                            exoPlayerWrapper.verifyThread();
                            if (itemIndex != -1) {
                                Preconditions.checkArgument(itemIndex >= 0);
                                Timeline timeline = exoPlayerWrapper.playbackInfo.timeline;
                                if (timeline.isEmpty() || itemIndex < timeline.windowCount()) {
                                    Analytics analytics = exoPlayerWrapper.analytics;
                                    if (!analytics.seekStarted) {
                                        Session session = analytics.currentSession();
                                        analytics.seekStarted = true;
                                        analytics.sendEvent(session, -1, new AnalyticsEvent(3));
                                    }
                                    exoPlayerWrapper.pendingOperationAcks++;
                                    if (exoPlayerWrapper.isPlayingAd()) {
                                        LogUtil.warn("ExoPlayerImpl", "seekTo ignored because an ad is playing");
                                        PlaybackState playbackState = exoPlayerWrapper.playbackInfo;
                                        PlaybackInfoUpdate update = new PlaybackInfoUpdate(playbackState);
                                        update.incrementPendingAcks(1);
                                        ExoPlayerWrapper owner = exoPlayerWrapper.infoUpdateListener.player;
                                        owner.eventHandler.post(new TaskRunnable(8, owner, update));
                                    } else {
                                        PlaybackState playbackState = exoPlayerWrapper.playbackInfo;
                                        int state = playbackState.state;
                                        PlaybackState maskedState = state == 3 || (state == 4 && !timeline.isEmpty())
                                                ? exoPlayerWrapper.playbackInfo.withState(2) : playbackState;
                                        int oldIndex = exoPlayerWrapper.getCurrentItemIndex();
                                        PlaybackState newState = exoPlayerWrapper.maskTimeline(maskedState, timeline,
                                                exoPlayerWrapper.periodPositionFor(timeline, itemIndex, positionMs));
                                        InternalPlayer internalPlayer = exoPlayerWrapper.internalPlayer;
                                        long positionUs = Util.msToUs(positionMs);
                                        internalPlayer.handler.obtainMessage(3,
                                                new SeekPosition(timeline, itemIndex, positionUs)).send();
                                        exoPlayerWrapper.updatePlaybackInfo(newState, 0, true, 1,
                                                exoPlayerWrapper.positionUsOf(newState), oldIndex);
                                    }
                                }
                            }
                        }
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 3540994: {
                        if (!str.equals("stop")) {
                            break;
                        }
                        PlayerSetupTask playerSetupTask = host.pendingOpen;
                        if (playerSetupTask != null) {
                            host.handler.removeCallbacks(playerSetupTask);
                        }
                        host.pendingOpen = null;
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            exoPlayerWrapper.verifyThread();
                            exoPlayerWrapper.audioFocusManager.updateAudioFocus(1, exoPlayerWrapper.getPlayWhenReady());
                            exoPlayerWrapper.stopInternal(null);
                            ImmutableList emptyList = ImmutableList.of();
                            long positionUs = exoPlayerWrapper.playbackInfo.positionUs;
                            new TrackEvent(emptyList);
                        }
                        ExoPlayerWrapper exoPlayerWrapper2 = host.player;
                        if (exoPlayerWrapper2 != null) {
                            ArrayList holders = exoPlayerWrapper2.mediaSourceHolders;
                            exoPlayerWrapper2.verifyThread();
                            int size = holders.size();
                            int min = Math.min(Integer.MAX_VALUE, size);
                            if (size > 0 && min != 0) {
                                PlaybackState playbackState = exoPlayerWrapper2.playbackInfo;
                                int itemIndex = exoPlayerWrapper2.itemIndexOf(playbackState);
                                long contentPosition = exoPlayerWrapper2.contentPosition(playbackState);
                                Timeline timeline = playbackState.timeline;
                                int oldSize = holders.size();
                                exoPlayerWrapper2.pendingOperationAcks++;
                                exoPlayerWrapper2.removeHolders(min);
                                ArrayList remainingHolders = exoPlayerWrapper2.mediaSourceHolders;
                                ShuffleOrder shuffleOrder = exoPlayerWrapper2.shuffleOrder;
                                PlaylistTimeline playlistTimeline = new PlaylistTimeline(remainingHolders, shuffleOrder);
                                Pair pair;
                                if (!timeline.isEmpty() && !playlistTimeline.isEmpty()) {
                                    pair = timeline.periodPosition(exoPlayerWrapper2.window, exoPlayerWrapper2.period,
                                            itemIndex, Util.msToUs(contentPosition));
                                    Object periodUid = pair.first;
                                    if (playlistTimeline.indexOfPeriod(periodUid) == -1) {
                                        int nextIndex = InternalPlayer.nextWindowIndex(exoPlayerWrapper2.window,
                                                exoPlayerWrapper2.period, 0, false, periodUid, timeline, playlistTimeline);
                                        if (nextIndex != -1) {
                                            Window window = exoPlayerWrapper2.window;
                                            playlistTimeline.getWindow(nextIndex, window, 0L);
                                            pair = exoPlayerWrapper2.periodPositionFor(playlistTimeline, nextIndex,
                                                    Util.usToMs(window.defaultPositionUs));
                                        } else {
                                            pair = exoPlayerWrapper2.periodPositionFor(playlistTimeline, -1,
                                                    -9223372036854775807L);
                                        }
                                    }
                                } else {
                                    boolean becameEmpty = !timeline.isEmpty() && playlistTimeline.isEmpty();
                                    pair = exoPlayerWrapper2.periodPositionFor(playlistTimeline,
                                            !becameEmpty ? itemIndex : -1,
                                            becameEmpty ? -9223372036854775807L : contentPosition);
                                }
                                PlaybackState newState = exoPlayerWrapper2.maskTimeline(playbackState, playlistTimeline, pair);
                                int state = newState.state;
                                if (state != 1 && state != 4 && min > 0 && min == oldSize
                                        && itemIndex >= newState.timeline.windowCount()) {
                                    newState = newState.withState(4);
                                }
                                InternalPlayer internalPlayer = exoPlayerWrapper2.internalPlayer;
                                ShuffleOrder currentShuffleOrder = exoPlayerWrapper2.shuffleOrder;
                                HandlerWrapper messageHandler = internalPlayer.handler;
                                messageHandler.getClass();
                                MessageBuilder message = HandlerWrapper.obtainMessageBuilder();
                                message.message = messageHandler.handler.obtainMessage(20, 0, min, currentShuffleOrder);
                                message.send();
                                exoPlayerWrapper2.updatePlaybackInfo(newState, 0,
                                        !newState.periodId.periodUid.equals(exoPlayerWrapper2.playbackInfo.periodId.periodUid),
                                        4, exoPlayerWrapper2.positionUsOf(newState), -1);
                            }
                        }
                        host.handler.post(new KeepScreenOnTask(host, false, 1));
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 106440182: {
                        if (!str.equals("pause")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            exoPlayerWrapper.setPlayWhenReady(false);
                        }
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 205228463: {
                        if (!str.equals("selectTrack")) {
                            break;
                        }
                        Integer num = (Integer) call.argument("type");
                        int intValue = num != null ? num : 1;
                        Integer num2 = (Integer) call.argument("group");
                        int intValue2 = num2 != null ? num2 : -1;
                        Integer num3 = (Integer) call.argument("index");
                        int intValue3 = num3 != null ? num3 : 0;
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            exoPlayerWrapper.verifyThread();
                            TrackSelectionOverrides parameters = exoPlayerWrapper.trackSelector.getParameters();
                            parameters.getClass();
                            TrackSelectionOverridesBuilder builder = new TrackSelectionOverridesBuilder(parameters);
                            if (intValue2 < 0) {
                                builder.setTrackTypeDisabled(intValue, true);
                            } else {
                                exoPlayerWrapper.verifyThread();
                                List groups = ((Tracks) exoPlayerWrapper.playbackInfo.trackSelectorResult.tracks).groups;
                                groups.getClass();
                                TrackGroupInfo groupInfo = (TrackGroupInfo) (intValue2 >= 0 && intValue2 < groups.size()
                                        ? groups.get(intValue2) : null);
                                if (groupInfo == null) {
                                    ((PendingResult) result).success(null);
                                    return;
                                }
                                builder.setTrackTypeDisabled(intValue, false);
                                TrackGroup trackGroup = groupInfo.group;
                                TrackOverride trackOverride = new TrackOverride(trackGroup, intValue3);
                                TrackGroup overrideGroup = trackOverride.group;
                                int overrideType = overrideGroup.type;
                                // an override replaces any other override of the same track type
                                Iterator it = builder.overrides.values().iterator();
                                while (it.hasNext()) {
                                    if (((TrackOverride) it.next()).group.type == overrideType) {
                                        it.remove();
                                    }
                                }
                                builder.overrides.put(overrideGroup, trackOverride);
                            }
                            exoPlayerWrapper.setParameters(new TrackSelectionOverrides(builder));
                        }
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 532060688: {
                        if (!str.equals("keepScreenOn")) {
                            break;
                        }
                        boolean keepOn = Intrinsics.areEqual(call.arguments, Boolean.TRUE);
                        host.handler.post(new KeepScreenOnTask(host, keepOn, 1));
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 1526120098:
                        if (!str.equals("audioFocus")) {
                            break;
                        }
                        host.setAudioFocus(Intrinsics.areEqual(call.arguments, Boolean.TRUE));
                        ((PendingResult) result).success(null);
                        return;
                    default:
                        break;
                }
                ((PendingResult) result).notImplemented();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) payload;
                int staticState = MainActivity.DEFAULT_FLAGS;
                Long zero = 0L;
                Number missingId = -1;
                call.getClass();
                Object arguments = call.arguments;
                String str6 = call.method;
                switch (str6.hashCode()) {
                    case -2105891937: {
                        if (!str6.equals("enterPip")) {
                            break;
                        }
                        mainActivity.getClass();
                        boolean entered;
                        if (Build.VERSION.SDK_INT >= 26) {
                            try {
                                PictureInPictureParams buildPipParams = mainActivity.buildPipParams();
                                if (buildPipParams != null) {
                                    entered = mainActivity.enterPictureInPictureMode(buildPipParams);
                                } else {
                                    entered = false;
                                }
                            } catch (Exception e) {
                                entered = false;
                            }
                        } else {
                            entered = false;
                        }
                        ((PendingResult) result).success(entered);
                        return;
                    }
                    case -1996977039:
                        if (!str6.equals("updateDownload")) {
                            break;
                        }
                        try {
                            String str7 = (String) call.argument("url");
                            String url = str7 != null ? str7 : "";
                            File externalFilesDir = mainActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            new File(externalFilesDir, "Vexora-update.apk").delete();
                            Object systemService = mainActivity.getSystemService("download");
                            systemService.getClass();
                            DownloadManager downloadManager = (DownloadManager) systemService;
                            Uri parse = Uri.parse(url);
                            Long enqueue = downloadManager.enqueue(new DownloadManager.Request(parse)
                                    .setTitle("Vexora Player").setDescription("Update")
                                    .setMimeType("application/vnd.android.package-archive")
                                    .setNotificationVisibility(0)
                                    .setDestinationInExternalFilesDir(mainActivity, Environment.DIRECTORY_DOWNLOADS,
                                            "Vexora-update.apk"));
                            ((PendingResult) result).success(enqueue);
                            return;
                        } catch (Exception e) {
                            String message = e.getMessage();
                            ((PendingResult) result).error("dl", message, null);
                            return;
                        }
                    case -1949224188: {
                        if (!str6.equals("updateDir")) {
                            break;
                        }
                        File file = new File(mainActivity.getCacheDir(), "updates");
                        file.mkdirs();
                        String absolutePath = file.getAbsolutePath();
                        ((PendingResult) result).success(absolutePath);
                        return;
                    }
                    case -1415980893: {
                        if (!str6.equals("updateCancel")) {
                            break;
                        }
                        Number idArgument = (Number) call.argument("id");
                        long downloadId = (idArgument != null ? idArgument : missingId).longValue();
                        try {
                            Object systemService = mainActivity.getSystemService("download");
                            systemService.getClass();
                            ((DownloadManager) systemService).remove(downloadId);
                        } catch (Exception e) {
                            // cancelling is best effort
                        }
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case -1315419101: {
                        if (!str6.equals("exitApp")) {
                            break;
                        }
                        ((PendingResult) result).success(null);
                        mainActivity.unbindVpnService();
                        mainActivity.finishAndRemoveTask();
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(1), 600L);
                        return;
                    }
                    case -966346831: {
                        if (!str6.equals("exitReasons")) {
                            break;
                        }
                        ArrayList reasons = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= 30) {
                            try {
                                Object systemService = mainActivity.getSystemService("activity");
                                systemService.getClass();
                                ActivityManager activityManager = (ActivityManager) systemService;
                                DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
                                Iterator iterator = ExitInfoCompat.historicalReasons(activityManager,
                                        mainActivity.getPackageName()).iterator();
                                boolean traceAdded = false;
                                while (iterator.hasNext()) {
                                    ApplicationExitInfo info = (ApplicationExitInfo) iterator.next();
                                    String time = format.format(new Date(info.getTimestamp()));
                                    int reason = info.getReason();
                                    int status = info.getStatus();
                                    int importance = info.getImportance();
                                    String description = info.getDescription();
                                    if (description == null) {
                                        description = "";
                                    }
                                    String line = time + "  r=" + reason + " s=" + status + " imp=" + importance
                                            + "  " + description;
                                    // the trace is attached only to the newest crash or ANR
                                    if (!traceAdded && (info.getReason() == 5 || info.getReason() == 6)) {
                                        try {
                                            line = line + "\n" + MainActivity.readTrace(info);
                                        } catch (Exception e) {
                                            line = line + "\n(no trace: " + e.getMessage() + ")";
                                        }
                                        traceAdded = true;
                                    }
                                    reasons.add(line);
                                }
                            } catch (Exception e) {
                                reasons.add("error: " + e.getMessage());
                            }
                        }
                        ((PendingResult) result).success(reasons);
                        return;
                    }
                    case -940738021: {
                        if (!str6.equals("updateStatus")) {
                            break;
                        }
                        Number idArgument = (Number) call.argument("id");
                        long longValue2 = (idArgument == null ? missingId : idArgument).longValue();
                        Object systemService3 = mainActivity.getSystemService("download");
                        systemService3.getClass();
                        DownloadManager downloadManager3 = (DownloadManager) systemService3;
                        List status = CollectionsKt.listOf(16, zero, zero, missingId, "");
                        try {
                            Cursor query = downloadManager3.query(new DownloadManager.Query().setFilterById(longValue2));
                            if (query != null) {
                                try {
                                    if (query.moveToFirst()) {
                                        String string = query.getString(query.getColumnIndexOrThrow("local_uri"));
                                        if (string == null) {
                                            string = "";
                                        }
                                        Integer downloadStatus = query.getInt(query.getColumnIndexOrThrow("status"));
                                        Long bytesSoFar = query.getLong(query.getColumnIndexOrThrow("bytes_so_far"));
                                        Long totalSize = query.getLong(query.getColumnIndexOrThrow("total_size"));
                                        Integer reason = query.getInt(query.getColumnIndexOrThrow("reason"));
                                        if (string.startsWith("file://")) {
                                            string = Uri.parse(string).getPath();
                                            if (string == null) {
                                                string = "";
                                            }
                                        }
                                        status = CollectionsKt.listOf(downloadStatus, bytesSoFar, totalSize, reason, string);
                                    }
                                    Unit unit = Unit.INSTANCE;
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(query, t);
                                    throw t;
                                }
                                query.close();
                            }
                        } catch (Exception e) {
                            // the default status is reported
                        }
                        ((PendingResult) result).success(status);
                        return;
                    }
                    case -599547136:
                        if (!str6.equals("updateClean")) {
                            break;
                        }
                        try {
                            File[] listFiles = new File(mainActivity.getCacheDir(), "updates").listFiles();
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    file.delete();
                                }
                            }
                            File externalFilesDir = mainActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            if (externalFilesDir != null) {
                                File[] listFiles2 = externalFilesDir.listFiles();
                                if (listFiles2 != null) {
                                    for (File file : listFiles2) {
                                        String name = file.getName();
                                        name.getClass();
                                        if (name.endsWith(".apk")) {
                                            file.delete();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // cleanup is best effort
                        }
                        ((PendingResult) result).success(null);
                        return;
                    case 3214986: {
                        if (!str6.equals("hwId")) {
                            break;
                        }
                        PendingResult pendingResult = (PendingResult) result;
                        TaskRunnable task = new TaskRunnable(18, mainActivity, pendingResult);
                        new Thread(task).start();
                        return;
                    }
                    case 3241292: {
                        if (!str6.equals("isTv")) {
                            break;
                        }
                        Object systemService = mainActivity.getSystemService("uimode");
                        systemService.getClass();
                        Boolean isTv = ((UiModeManager) systemService).getCurrentModeType() == 4
                                || mainActivity.getPackageManager().hasSystemFeature("android.software.leanback")
                                || !mainActivity.getPackageManager().hasSystemFeature("android.hardware.touchscreen");
                        ((PendingResult) result).success(isTv);
                        return;
                    }
                    case 104069929: {
                        if (!str6.equals("model")) {
                            break;
                        }
                        String str13 = Build.MANUFACTURER + " " + Build.MODEL;
                        ((PendingResult) result).success(str13);
                        return;
                    }
                    case 326755535: {
                        if (!str6.equals("pipAspect")) {
                            break;
                        }
                        Number number2 = arguments instanceof Number ? (Number) arguments : null;
                        Rational previousAspect = mainActivity.pipAspect;
                        if (number2 != null) {
                            mainActivity.pipAspect = new Rational((int) Math.round(number2.doubleValue() * 1000), 1000);
                        }
                        mainActivity.getClass();
                        if (Build.VERSION.SDK_INT >= 26) {
                            try {
                                PictureInPictureParams buildPipParams = mainActivity.buildPipParams();
                                if (buildPipParams != null) {
                                    mainActivity.setPictureInPictureParams(buildPipParams);
                                }
                            } catch (Exception e) {
                                // picture-in-picture may be unavailable, or the ratio outside its range;
                                // the last ratio that was taken stays
                                mainActivity.pipAspect = previousAspect;
                            }
                        }
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 457367448: {
                        if (!str6.equals("openNotificationSettings")) {
                            break;
                        }
                        Intent[] intents = new Intent[2];
                        intents[0] = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
                        Uri uri = Uri.parse("package:" + mainActivity.getPackageName());
                        intents[1] = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                        // the first screen that opens wins
                        for (Object candidate : CollectionsKt.listOf(intents)) {
                            candidate.getClass();
                            Intent intent = (Intent) candidate;
                            try {
                                mainActivity.startActivity(intent.addFlags(268435456));
                            } catch (Exception e) {
                                continue;
                            }
                            break;
                        }
                        ((PendingResult) result).success(null);
                        return;
                    }
                    case 667550773: {
                        if (!str6.equals("openExternal")) {
                            break;
                        }
                        String str14 = (String) call.argument("url");
                        if (str14 == null) {
                            str14 = "";
                        }
                        String str15 = (String) call.argument("pkg");
                        try {
                            Intent data = new Intent("android.intent.action.VIEW").setDataAndType(Uri.parse(str14),
                                    "video/*");
                            data.getClass();
                            data.addFlags(268435456);
                            if (str15 != null && str15.length() != 0) {
                                data.setPackage(str15);
                            }
                            mainActivity.startActivity(data);
                            ((PendingResult) result).success(Boolean.TRUE);
                            return;
                        } catch (ActivityNotFoundException e) {
                            ((PendingResult) result).success(Boolean.FALSE);
                            return;
                        }
                    }
                    case 900412033: {
                        if (!str6.equals("installApk")) {
                            break;
                        }
                        String str16 = (String) call.argument("path");
                        if (str16 == null) {
                            str16 = "";
                        }
                        if (Build.VERSION.SDK_INT >= 26
                                && !mainActivity.getPackageManager().canRequestPackageInstalls()) {
                            boolean hasSystemFeature = mainActivity.getPackageManager()
                                    .hasSystemFeature("android.software.leanback");
                            Uri uri = Uri.parse("package:" + mainActivity.getPackageName());
                            Intent packageIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri);
                            Intent plainIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            // TV devices try the generic screen first
                            Intent firstIntent = hasSystemFeature ? plainIntent : packageIntent;
                            Intent secondIntent = !hasSystemFeature ? plainIntent : packageIntent;
                            Intent[] intents = new Intent[4];
                            intents[0] = firstIntent;
                            intents[1] = secondIntent;
                            intents[2] = new Intent("android.settings.SECURITY_SETTINGS");
                            Uri detailsUri = Uri.parse("package:" + mainActivity.getPackageName());
                            intents[3] = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", detailsUri);
                            Iterator it = CollectionsKt.listOf(intents).iterator();
                            String outcome;
                            while (true) {
                                if (!it.hasNext()) {
                                    outcome = "nosettings";
                                    break;
                                }
                                Intent intent = (Intent) it.next();
                                try {
                                    mainActivity.startActivity(intent.addFlags(268435456));
                                    outcome = "permission";
                                } catch (Exception e) {
                                    continue;
                                }
                                break;
                            }
                            ((PendingResult) result).success(outcome);
                            return;
                        }
                        File file = new File(str16);
                        PendingResult pendingResult = (PendingResult) result;
                        ActionRunnable installTask = new ActionRunnable(mainActivity, file, pendingResult, 6);
                        new Thread(installTask).start();
                        return;
                    }
                    case 1113837484:
                        if (!str6.equals("setPipEnabled")) {
                            break;
                        }
                        mainActivity.pipEnabled = Intrinsics.areEqual(arguments, Boolean.TRUE);
                        if (Build.VERSION.SDK_INT >= 26) {
                            try {
                                PictureInPictureParams buildPipParams = mainActivity.buildPipParams();
                                if (buildPipParams != null) {
                                    mainActivity.setPictureInPictureParams(buildPipParams);
                                }
                            } catch (Exception e) {
                                // picture-in-picture may be unavailable
                            }
                        }
                        ((PendingResult) result).success(null);
                        return;
                    case 1131700202: {
                        if (!str6.equals("androidId")) {
                            break;
                        }
                        String string2 = Settings.Secure.getString(mainActivity.getContentResolver(), "android_id");
                        String androidId = string2 != null ? string2 : "";
                        ((PendingResult) result).success(androidId);
                        return;
                    }
                    case 2061732648: {
                        if (!str6.equals("isInPip")) {
                            break;
                        }
                        Boolean inPip = mainActivity.isInPictureInPictureMode();
                        ((PendingResult) result).success(inPip);
                        return;
                    }
                    default:
                        break;
                }
                ((PendingResult) result).notImplemented();
                return;
            }
        }
    }
}
