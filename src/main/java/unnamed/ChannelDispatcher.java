/*
 * Adapts one object to many callback interfaces: an integer kind, fixed at construction, picks the
 * behavior, and a payload object is cast to whatever that kind expects. Message-channel replies
 * become success or failure results for a callback, listener events are forwarded, and an HTTP
 * transport posts a gzip-compressed encoded batch and reads back a wait time. Finished tasks are
 * relayed to a callback. The largest part answers method calls: kind 8 drives a video player
 * (open, play, seek, stop, tracks, volume, track selection), and every other kind serves device,
 * picture-in-picture, update-download and settings requests for the main activity. Each switch has
 * a default branch that takes every kind it does not list.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.DownloadManager;
import android.app.PictureInPictureParams;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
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

/**
 * One instance serves one role, so only the interface methods whose branch matches the kind are
 * meaningful. A method whose branch casts the payload to a different type than the one passed in
 * throws ClassCastException when it is called.
 */
public final class ChannelDispatcher implements ReplyChannel, ListenerEvent, TrackInfoFactory, MethodCallHandler,
        TaskCompleteListener, TaskContinuation, ValueProvider, FormatScorer, PositionMapper {
    /**
     * Selects the branch in reply, accept, get and onMethodCall; send, onTaskComplete,
     * matchesRequest, buildTrackGroups, clampPosition and handleFidError ignore it and use only
     * the payload.
     */
    private final int kind;
    /**
     * Holds the target of the branch: a callback function, a listener argument, a transport
     * config, a player host or the main activity. Each method casts it again on every call.
     */
    private final Object payload;

    /**
     * Only loadData is kept; session, loadInfo, error and canceled are ignored. The kind is fixed
     * at 5, so accept later copies the load's data type into a ScrollState.
     */
    public ChannelDispatcher(Session session, LoadInfo loadInfo, LoadData loadData, IOException error,
            boolean canceled) {
        this.kind = 5;
        this.payload = loadData;
    }

    public ChannelDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The session is not stored, and the kind comes last here, unlike in the two-argument
     * constructor.
     */
    public ChannelDispatcher(Session session, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Turns a reply from a message channel into a call on the payload callback. Kinds 0 and 25 to
     * 28, plus the default, differ only in the channel name quoted in the connection error. Kind
     * 22 reads a key-event answer instead.
     */
    @Override
    public void reply(Object reply) {
        boolean handled = false;
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) payload;
                // A list with more than one element is an error triple, in the order code,
                // message, details, and becomes a failure. A list of size 0 or 1 counts as success
                // and delivers Unit. Anything that is not a list, null included, is reported as a
                // failed connection with the fixed code channel-error and the channel name as the
                // message.
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        // getClass only forces a NullPointerException when the code element is
                        // null, before the cast; message is checked the same way below, while
                        // details may be null.
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        // The ChannelError is wrapped in Result.Failure and boxed, so the callback
                        // always receives a Result value rather than a thrown exception and must
                        // inspect it to tell success from failure.
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        // For example, a reply of a list holding one element lands here and the
                        // callback gets a successful Result carrying Unit.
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
            // The payload is another dispatcher whose own payload is the key event callback. The
            // reply is a JSON object, and its handled flag is read.
            case 22: {
                ChannelDispatcher inner = (ChannelDispatcher) payload;
                // A null reply, or a JSON error while reading the flag, leaves handled false, so
                // an unread answer is treated as not handled.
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
            // Same list-or-failure handling as kind 0; only the channel name in the connection
            // error differs.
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
            // Same handling again, for the certificate channel's connection error text.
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
            // Same handling again, for the client certificate request channel.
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
            // Same handling again, for the console message channel.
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
            // Any kind not listed above, including ones never meant for replies, gets this
            // handling and treats the payload as a Function1.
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

    /**
     * Applies the payload to the object it is given, which is either a ScrollState or a
     * PlayerListener depending on the kind.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            // Kind 3 attaches the payload holder to the state, replacing any holder set earlier.
            case 3:
                ((ScrollState) obj).holder = (ScrollHolder) payload;
                break;
            // Kind 4 shifts the state by the offset, and values accumulate across calls; for
            // example, a state at (10, 5) with offset (3, -2) ends at (13, 3).
            case 4:
                ScrollOffset offset = (ScrollOffset) payload;
                ScrollState state = (ScrollState) obj;
                state.x += offset.dx;
                state.y += offset.dy;
                break;
            // Kind 5 comes from the five-argument constructor; only the data type of the load is
            // copied, and getClass rejects a null state.
            case 5:
                LoadData loadData = (LoadData) payload;
                ScrollState state2 = (ScrollState) obj;
                state2.getClass();
                state2.loadDataType = loadData.dataType;
                break;
            // Kinds 11 to 15 each forward the payload to one listener callback. Kind 14 unwraps
            // the volume event and passes its source's info through the same callback that kind 11
            // uses.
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
            // Any other kind treats the payload as a list for onListUpdate.
            default:
                ((PlayerListener) obj).onListUpdate((List) payload);
                break;
        }
    }

    /**
     * Posts one encoded batch and returns the status, an optional redirect URL and a wait time.
     * The payload must be the TransportConfig, which supplies the read timeout and the encoders;
     * the connect timeout is fixed at 30 seconds. Failures while opening or writing become
     * synthetic 500 or 400 responses, but an IOException from reading the status or body still
     * leaves the method.
     */
    public TransportResponse send(TransportRequest transportRequest) throws IOException {
        TransportConfig transportConfig = (TransportConfig) payload;
        URL url = (URL) transportRequest.url;
        String tag = Logger.tag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the caller together with its
        // Location target.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The request body is always gzip-compressed to match this header; the Accept-Encoding
        // header lets the server answer gzipped as well.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) transportRequest.apiKey;
        // The API key header is added only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing these resources ends the gzip stream, which writes its trailer, and then closes
        // the connection output. Both happen before the status is read below.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            EncoderConfig encoderConfig = transportConfig.encoderConfig;
            LogEventBatch logEventBatch = (LogEventBatch) transportRequest.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            EncoderRegistry registry = (EncoderRegistry) encoderConfig.registry;
            // Encoding uses the registry's object and value encoders, its fallback encoder for
            // unregistered types, and its setting for null values.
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
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Status Code: %d", responseCode));
        }
        Logger.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logger.debug("CctTransportBackend", "Content-Encoding: %s",
                httpURLConnection.getHeaderField("Content-Encoding"));
        // For a redirect, the status is returned with the parsed Location header and a wait time
        // of 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        } else if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        } else {
            // The body is unzipped only when the response says gzip; a plain JSON reply without
            // Content-Encoding is read directly. Only nextRequestWaitMillis is taken from the
            // parsed JSON.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                    InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream) : inputStream) {
                long nextRequestWaitMillis = JsonReader.parse(
                        new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis;
                return new TransportResponse(responseCode, null, nextRequestWaitMillis);
            }
        }
    }

    /**
     * Relays a finished task to the payload callback as a Result. A failed task that carries no
     * exception still yields a failure, with the message Unknown error.
     */
    @Override
    public void onTaskComplete(Task task) {
        Function1 resultCallback = (Function1) payload;
        // getClass forces a NullPointerException for a null task before it is used.
        task.getClass();
        if (task.isSuccessful()) {
            resultCallback.invoke(Result.box_impl(Result.constructor_impl(task.getResult())));
            return;
        }
        Exception b = task.getException();
        Exception failure = b == null ? new Exception("Unknown error") : b;
        resultCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(failure))));
    }

    /**
     * Returns 1 when the request's mime type equals the format's sample mime type or its
     * alternative mime type, and the request also supports the format with the flag false.
     * Otherwise it returns 0. The request mime type must be non-null, because equals is called on
     * it.
     */
    @Override
    public int matchesRequest(Object candidate) {
        TrackFormat format = (TrackFormat) payload;
        PendingDataRequest request = (PendingDataRequest) candidate;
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

    /**
     * Makes one TrackInfo per track of the group, each sharing the renderer index, the group and
     * the payload overrides. formatSupport is indexed by track, so it needs at least
     * trackGroup.length entries. A group of length 0 gives an empty list.
     */
    @Override
    public ImmutableList buildTrackGroups(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        TrackSelectionOverrides trackSelectionOverrides = (TrackSelectionOverrides) payload;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            builder.add(new TrackInfo(rendererIndex, trackGroup, trackIndex, trackSelectionOverrides, formatSupport[trackIndex]));
        }
        return builder.build();
    }

    /**
     * Converts microseconds to a sample index and clamps it to the valid range. For example,
     * 2,000,000 us at 48000 samples per second gives 96000; with totalSamples 50000 the result is
     * 49999. A negative time gives 0.
     */
    @Override
    public long clampPosition(long timeUs) {
        PlaybackParams playbackParams = (PlaybackParams) payload;
        return Util.clampLong(timeUs * playbackParams.sampleRate / 1000000L, 0L, playbackParams.totalSamples - 1L);
    }

    /**
     * If the task failed with a message containing FID_ALREADY_USED:, the helper's stored data
     * file is deleted and a new token request replaces the task, so the caller continues with that
     * retry. Successful tasks and other failures are returned unchanged.
     */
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

    /**
     * Kind 9 returns the payload as a ServiceInstance, and every other kind returns it as a
     * ComponentInstance; the cast only checks the type.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 9:
                return (ServiceInstance) payload;
            default:
                return (ComponentInstance) payload;
        }
    }

    /**
     * Kind 8 serves player calls on a VideoPlayerHost payload, and every other kind serves
     * activity calls on MainActivity. Each method name is matched first by its string hash and
     * then by equals. A name that is unknown, or whose hash matches but whose string differs,
     * breaks out to notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        switch (kind) {
            case 8: {
                VideoPlayerHost host = (VideoPlayerHost) payload;
                call.getClass();
                String method = call.method;
                // Each case value is the hash code of the method name the case compares against.
                switch (method.hashCode()) {
                    case -1417816805: {
                        if (!method.equals("texture")) {
                            break;
                        }
                        // Replies with the id of the host's texture entry.
                        Long textureId = host.getTextureEntry().id();
                        result.success(textureId);
                        return;
                    }
                    case -865716088: {
                        if (!method.equals("tracks")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        Object tracks;
                        // With no player, the reply is an empty list rather than an error.
                        if (exoPlayerWrapper == null) {
                            tracks = EmptyList.INSTANCE;
                        } else {
                            ArrayList arrayList = new ArrayList<>();
                            // The player must be used from its own thread; this check runs before
                            // playback info is read.
                            exoPlayerWrapper.verifyThread();
                            ImmutableList immutableList = ((Tracks) exoPlayerWrapper.playbackInfo.trackSelectorResult.tracks).groups;
                            immutableList.getClass();
                            int size = immutableList.size();
                            // groupIndex counts every group, the skipped ones included, so the
                            // group reported for a track is its position in the full groups list,
                            // which is the index selectTrack expects. For example, with groups of
                            // types 2, 1 and 3, the second group's tracks report group 1 and the
                            // third group's report group 2.
                            int groupIndex = 0;
                            int position = 0;
                            while (position < size) {
                                Object element = immutableList.get(position);
                                position++;
                                int nextGroupIndex = groupIndex + 1;
                                // Guards the counter against int overflow before it is used.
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
                                        // Each reported track becomes a map of nine entries: type,
                                        // group, index, language, label, mime, channel count, the
                                        // selected flag, and whether the support level equals 4.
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
                        result.success(tracks);
                        return;
                    }
                    case -810883302: {
                        if (!method.equals("volume")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            Object obj = call.arguments;
                            Number number = obj instanceof Number ? (Number) obj : null;
                            // The argument is a percentage: 50 becomes 0.5, 150 becomes 1.5 and is
                            // clamped to 1.0, and a negative value is clamped to 0.0. A missing or
                            // non-numeric argument means 100, full volume.
                            float volume = (number != null ? number.floatValue() : 100.0F) / 100.0F;
                            exoPlayerWrapper.verifyThread();
                            float clamped = Util.clampFloat(volume, 0.0F, 1.0F);
                            // Only a real change is applied: renderers get the new volume scaled
                            // by the audio focus multiplier, and listeners get event 22 with the
                            // clamped value. Setting the same volume again sends nothing.
                            if (exoPlayerWrapper.volume != clamped) {
                                exoPlayerWrapper.volume = clamped;
                                exoPlayerWrapper.sendRendererMessage(1, 2,
                                        exoPlayerWrapper.audioFocusManager.volumeMultiplier * clamped);
                                exoPlayerWrapper.listeners.sendEvent(22, new VolumeChangedEvent(clamped));
                            }
                        }
                        result.success(null);
                        return;
                    }
                    case 3417674: {
                        if (!method.equals("open")) {
                            break;
                        }
                        // Missing headers become an empty map and a missing url an empty string;
                        // both are passed on unchecked.
                        Map map = (Map) call.argument("headers");
                        Map headers = map == null ? MapsKt.emptyMap() : map;
                        String urlArgument = (String) call.argument("url");
                        String url = urlArgument == null ? "" : urlArgument;
                        // An earlier open still queued on the host handler is removed first, so it
                        // cannot run after this one.
                        PlayerSetupTask playerSetupTask = host.pendingOpen;
                        if (playerSetupTask != null) {
                            host.handler.removeCallbacks(playerSetupTask);
                        }
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        (host.pendingOpen = new PlayerSetupTask(host, elapsedRealtime, url, headers)).run();
                        result.success(null);
                        return;
                    }
                    case 3443508: {
                        if (!method.equals("play")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            // Sets play-when-ready on the player; with no player the call still
                            // replies success.
                            exoPlayerWrapper.setPlayWhenReady(true);
                        }
                        result.success(null);
                        return;
                    }
                    case 3526264: {
                        if (!method.equals("seek")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            Object obj = call.arguments;
                            Number number = obj instanceof Number ? (Number) obj : null;
                            // The argument is a position in milliseconds; a missing, non-numeric
                            // or negative value becomes 0.
                            long longValue = number != null ? number.longValue() : 0L;
                            long positionMs = 0L;
                            if (longValue >= 0L) {
                                positionMs = longValue;
                            }
                            int itemIndex = exoPlayerWrapper.getCurrentItemIndex();
                            exoPlayerWrapper.verifyThread();
                            // With no current item, the seek is skipped but success is still
                            // reported. The index must also lie inside the timeline unless the
                            // timeline is empty; otherwise nothing happens.
                            if (itemIndex != -1) {
                                Preconditions.checkArgument(itemIndex >= 0);
                                Timeline timeline = exoPlayerWrapper.playbackInfo.timeline;
                                if (timeline.isEmpty() || itemIndex < timeline.windowCount()) {
                                    Analytics analytics = exoPlayerWrapper.analytics;
                                    // Only a seek made while seekStarted is false sends the
                                    // seek-start analytics event; the flag is set here so that
                                    // later seeks do not repeat it.
                                    if (!analytics.seekStarted) {
                                        Session session = analytics.currentSession();
                                        analytics.seekStarted = true;
                                        analytics.sendEvent(session, -1, new AnalyticsEvent(3));
                                    }
                                    // Counted before either branch below, so every accepted seek
                                    // raises the pending acknowledgement count by one.
                                    exoPlayerWrapper.pendingOperationAcks++;
                                    // During an ad the seek is dropped, and an update carrying one
                                    // pending acknowledgement is posted through the event handler
                                    // instead, answering the count raised above.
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
                                        // State 3, or state 4 on a non-empty timeline, is replaced
                                        // by a copy in state 2 for the masked state; any other
                                        // state is kept as it is.
                                        PlaybackState maskedState = state == 3 || (state == 4 && !timeline.isEmpty())
                                                ? exoPlayerWrapper.playbackInfo.withState(2) : playbackState;
                                        int oldIndex = exoPlayerWrapper.getCurrentItemIndex();
                                        // The new state is built locally from the target item and
                                        // position before the internal player acts on the seek, so
                                        // the wrapper's playback info already shows the seek
                                        // target.
                                        PlaybackState newState = exoPlayerWrapper.maskTimeline(maskedState, timeline,
                                                exoPlayerWrapper.periodPositionFor(timeline, itemIndex, positionMs));
                                        InternalPlayer internalPlayer = exoPlayerWrapper.internalPlayer;
                                        long positionUs = Util.msToUs(positionMs);
                                        // The internal player receives message 3 with the position
                                        // in microseconds; for example, 1500 ms is sent as
                                        // 1,500,000 us.
                                        internalPlayer.handler.obtainMessage(3,
                                                new SeekPosition(timeline, itemIndex, positionUs)).send();
                                        exoPlayerWrapper.updatePlaybackInfo(newState, 0, true, 1,
                                                exoPlayerWrapper.positionUsOf(newState), oldIndex);
                                    }
                                }
                            }
                        }
                        result.success(null);
                        return;
                    }
                    case 3540994: {
                        if (!method.equals("stop")) {
                            break;
                        }
                        // Any pending open is cancelled and forgotten, so a queued setup cannot
                        // restart playback after stop.
                        PlayerSetupTask playerSetupTask = host.pendingOpen;
                        if (playerSetupTask != null) {
                            host.handler.removeCallbacks(playerSetupTask);
                        }
                        host.pendingOpen = null;
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            // Audio focus is updated with the current play-when-ready before the
                            // player is stopped.
                            exoPlayerWrapper.verifyThread();
                            exoPlayerWrapper.audioFocusManager.updateAudioFocus(1, exoPlayerWrapper.getPlayWhenReady());
                            exoPlayerWrapper.stopInternal(null);
                            ImmutableList emptyList = ImmutableList.of();
                            long positionUs = exoPlayerWrapper.playbackInfo.positionUs;
                            new TrackEvent(emptyList);
                        }
                        // A second stage removes every media source from the playlist and updates
                        // the masked playback state to match.
                        ExoPlayerWrapper exoPlayerWrapper2 = host.player;
                        if (exoPlayerWrapper2 != null) {
                            ArrayList holders = exoPlayerWrapper2.mediaSourceHolders;
                            exoPlayerWrapper2.verifyThread();
                            int size = holders.size();
                            // min always equals size here, so the removal covers the whole list;
                            // with an empty list nothing below runs.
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
                                // When both the old and new timelines have content, the old period
                                // position is kept if its period still exists. Otherwise the next
                                // surviving window at its default position is used, or index -1 if
                                // there is none.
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
                                    // When either timeline is empty, a playlist that has just
                                    // become empty gets index -1 with the same position constant
                                    // as the no-next-window case. Otherwise the old index and
                                    // content position are kept.
                                    boolean becameEmpty = !timeline.isEmpty() && playlistTimeline.isEmpty();
                                    pair = exoPlayerWrapper2.periodPositionFor(playlistTimeline,
                                            !becameEmpty ? itemIndex : -1,
                                            becameEmpty ? -9223372036854775807L : contentPosition);
                                }
                                PlaybackState newState = exoPlayerWrapper2.maskTimeline(playbackState, playlistTimeline, pair);
                                int state = newState.state;
                                // When every item was removed and the old index lies beyond the
                                // new window count, a state other than 1 or 4 is forced to 4.
                                if (state != 1 && state != 4 && min > 0 && min == oldSize
                                        && itemIndex >= newState.timeline.windowCount()) {
                                    newState = newState.withState(4);
                                }
                                InternalPlayer internalPlayer = exoPlayerWrapper2.internalPlayer;
                                ShuffleOrder currentShuffleOrder = exoPlayerWrapper2.shuffleOrder;
                                HandlerWrapper messageHandler = internalPlayer.handler;
                                messageHandler.getClass();
                                MessageBuilder message = HandlerWrapper.obtainMessageBuilder();
                                // The internal player gets message 20 with the removed range from
                                // 0 to min and the shuffle order.
                                message.message = messageHandler.handler.obtainMessage(20, 0, min, currentShuffleOrder);
                                message.send();
                                // The third argument is true only when the masked state points to
                                // a different period uid than the current playback info.
                                exoPlayerWrapper2.updatePlaybackInfo(newState, 0,
                                        !newState.periodId.periodUid.equals(exoPlayerWrapper2.playbackInfo.periodId.periodUid),
                                        4, exoPlayerWrapper2.positionUsOf(newState), -1);
                            }
                        }
                        // Posts the same task that keepScreenOn(false) posts, so stop always
                        // clears the keep-screen-on request, even without a player.
                        host.handler.post(new KeepScreenOnTask(host, false, 1));
                        result.success(null);
                        return;
                    }
                    case 106440182: {
                        if (!method.equals("pause")) {
                            break;
                        }
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            // Clears play-when-ready; with no player the call still replies
                            // success.
                            exoPlayerWrapper.setPlayWhenReady(false);
                        }
                        result.success(null);
                        return;
                    }
                    case 205228463: {
                        if (!method.equals("selectTrack")) {
                            break;
                        }
                        // Defaults are type 1, group -1 and index 0. A negative group, the default
                        // included, disables the whole track type instead of choosing a track.
                        Integer typeArgument = (Integer) call.argument("type");
                        int trackType = typeArgument != null ? typeArgument : 1;
                        Integer groupArgument = (Integer) call.argument("group");
                        int group = groupArgument != null ? groupArgument : -1;
                        Integer indexArgument = (Integer) call.argument("index");
                        int index = indexArgument != null ? indexArgument : 0;
                        ExoPlayerWrapper exoPlayerWrapper = host.player;
                        if (exoPlayerWrapper != null) {
                            exoPlayerWrapper.verifyThread();
                            TrackSelectionOverrides parameters = exoPlayerWrapper.trackSelector.getParameters();
                            parameters.getClass();
                            TrackSelectionOverridesBuilder builder = new TrackSelectionOverridesBuilder(parameters);
                            if (group < 0) {
                                builder.setTrackTypeDisabled(trackType, true);
                            } else {
                                exoPlayerWrapper.verifyThread();
                                List groups = ((Tracks) exoPlayerWrapper.playbackInfo.trackSelectorResult.tracks).groups;
                                groups.getClass();
                                // A group outside the list replies success and returns without
                                // touching the parameters.
                                TrackGroupInfo groupInfo = (TrackGroupInfo) (group >= 0 && group < groups.size()
                                        ? groups.get(group) : null);
                                if (groupInfo == null) {
                                    result.success(null);
                                    return;
                                }
                                // Choosing a track re-enables its type before the override is
                                // added.
                                builder.setTrackTypeDisabled(trackType, false);
                                TrackGroup trackGroup = groupInfo.group;
                                TrackOverride trackOverride = new TrackOverride(trackGroup, index);
                                TrackGroup overrideGroup = trackOverride.group;
                                // The type whose overrides are removed is that of the chosen
                                // group, not the type argument. For example, type argument 1 with
                                // a group of type 3 re-enables type 1 but replaces the overrides
                                // of type 3.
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
                            // The edited builder becomes new parameters applied in a single call.
                            exoPlayerWrapper.setParameters(new TrackSelectionOverrides(builder));
                        }
                        result.success(null);
                        return;
                    }
                    case 532060688: {
                        if (!method.equals("keepScreenOn")) {
                            break;
                        }
                        // Only the exact Boolean true turns keep-screen-on on; null or any other
                        // value turns it off. The change is posted to the host handler rather than
                        // applied here.
                        boolean keepOn = Intrinsics.areEqual(call.arguments, Boolean.TRUE);
                        host.handler.post(new KeepScreenOnTask(host, keepOn, 1));
                        result.success(null);
                        return;
                    }
                    case 1526120098:
                        if (!method.equals("audioFocus")) {
                            break;
                        }
                        // Follows the same exact-true rule to turn audio focus handling on or off.
                        host.setAudioFocus(Intrinsics.areEqual(call.arguments, Boolean.TRUE));
                        result.success(null);
                        return;
                    default:
                        break;
                }
                // Reached by unknown names and by hash matches whose string differs.
                result.notImplemented();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) payload;
                // These are the defaults used by the download calls: zero bytes and sizes, and -1
                // for a missing id or reason.
                Long zero = 0L;
                Number missingId = -1;
                call.getClass();
                Object arguments = call.arguments;
                String method = call.method;
                switch (method.hashCode()) {
                    case -2105891937: {
                        if (!method.equals("enterPip")) {
                            break;
                        }
                        mainActivity.getClass();
                        boolean entered;
                        // Returns false below API 26, when no params can be built, or when
                        // entering picture-in-picture throws.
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
                        result.success(entered);
                        return;
                    }
                    case -1996977039:
                        if (!method.equals("updateDownload")) {
                            break;
                        }
                        try {
                            // A missing url becomes an empty string. Any earlier update file with
                            // the fixed name is deleted first, so the download manager writes a
                            // fresh file in the same place.
                            String urlArgument = (String) call.argument("url");
                            String url = urlArgument != null ? urlArgument : "";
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
                            // The enqueued download id is the reply; updateStatus and updateCancel
                            // take it back as their id argument.
                            result.success(enqueue);
                            return;
                        } catch (Exception e) {
                            String message = e.getMessage();
                            // Any failure while building or enqueueing the request is reported
                            // with the error code dl and the exception message.
                            result.error("dl", message, null);
                            return;
                        }
                    case -1949224188: {
                        if (!method.equals("updateDir")) {
                            break;
                        }
                        // Returns the absolute path of the updates folder under the cache,
                        // creating it if needed; an existing folder is fine because the mkdirs
                        // result is not checked.
                        File file = new File(mainActivity.getCacheDir(), "updates");
                        file.mkdirs();
                        String absolutePath = file.getAbsolutePath();
                        result.success(absolutePath);
                        return;
                    }
                    case -1415980893: {
                        if (!method.equals("updateCancel")) {
                            break;
                        }
                        // A missing id becomes -1. Removal failures are ignored, and the call
                        // always replies success.
                        Number idArgument = (Number) call.argument("id");
                        long downloadId = (idArgument != null ? idArgument : missingId).longValue();
                        try {
                            Object systemService = mainActivity.getSystemService("download");
                            systemService.getClass();
                            ((DownloadManager) systemService).remove(downloadId);
                        } catch (Exception e) {
                            // cancelling is best effort
                        }
                        result.success(null);
                        return;
                    }
                    case -1315419101: {
                        if (!method.equals("exitApp")) {
                            break;
                        }
                        // The reply is sent first because the activity is finished right after.
                        // Then the service is stopped, the task removed, and a deferred action
                        // runs 600 ms later on the main looper.
                        result.success(null);
                        mainActivity.stopVpnService();
                        mainActivity.finishAndRemoveTask();
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(1), 600L);
                        return;
                    }
                    case -966346831: {
                        if (!method.equals("exitReasons")) {
                            break;
                        }
                        // Only API 30 and later list exit reasons; older devices get an empty
                        // list.
                        ArrayList reasons = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= 30) {
                            try {
                                Object systemService = mainActivity.getSystemService("activity");
                                systemService.getClass();
                                ActivityManager activityManager = (ActivityManager) systemService;
                                DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
                                Iterator iterator = ExitInfoCompat.historicalReasons(activityManager,
                                        mainActivity.getPackageName()).iterator();
                                // Set after the first crash or ANR line gets its trace, so later
                                // ones get none, even if reading that first trace failed.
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
                                    // Each line holds the time, reason, status, importance and
                                    // description, for example "<time>  r=5 s=0 imp=100
                                    // <description>"; a null description becomes empty.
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
                                // Any error while listing adds one line, error: followed by the
                                // message, and keeps the lines already collected.
                                reasons.add("error: " + e.getMessage());
                            }
                        }
                        result.success(reasons);
                        return;
                    }
                    case -940738021: {
                        if (!method.equals("updateStatus")) {
                            break;
                        }
                        Number idArgument = (Number) call.argument("id");
                        // A missing id becomes -1, which matches no download, so the default reply
                        // below is sent.
                        long downloadId = (idArgument == null ? missingId : idArgument).longValue();
                        Object systemService = mainActivity.getSystemService("download");
                        systemService.getClass();
                        DownloadManager downloadManager = (DownloadManager) systemService;
                        // Default reply when no row is found or the query fails: status 16, zero
                        // bytes, zero size, reason -1 and an empty path. A found row replies in
                        // the same order: status, bytes so far, total size, reason, local path.
                        List status = CollectionsKt.listOf(16, zero, zero, missingId, "");
                        try {
                            Cursor query = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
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
                                    // The cursor is closed on error too before rethrowing; an
                                    // Exception then reaches the outer catch, which keeps the
                                    // default reply.
                                    CloseableKt.closeFinally(query, t);
                                    throw t;
                                }
                                query.close();
                            }
                        } catch (Exception e) {
                            // the default status is reported
                        }
                        result.success(status);
                        return;
                    }
                    case -599547136:
                        if (!method.equals("updateClean")) {
                            break;
                        }
                        // Deletes every file in the updates cache folder and every .apk in the
                        // external downloads folder. Missing folders are skipped, failures are
                        // ignored, and success is always sent.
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
                        result.success(null);
                        return;
                    case 3214986: {
                        if (!method.equals("hwId")) {
                            break;
                        }
                        // The work runs on a new thread that receives the result; this branch
                        // returns without replying itself.
                        PendingResult pendingResult = (PendingResult) result;
                        TaskRunnable task = new TaskRunnable(18, mainActivity, pendingResult);
                        new Thread(task).start();
                        return;
                    }
                    case 3241292: {
                        if (!method.equals("isTv")) {
                            break;
                        }
                        Object systemService = mainActivity.getSystemService("uimode");
                        systemService.getClass();
                        // True if the UI mode is television, the device has the leanback feature,
                        // or it has no touchscreen.
                        Boolean isTv = ((UiModeManager) systemService).getCurrentModeType()
                                == Configuration.UI_MODE_TYPE_TELEVISION
                                || mainActivity.getPackageManager().hasSystemFeature("android.software.leanback")
                                || !mainActivity.getPackageManager().hasSystemFeature("android.hardware.touchscreen");
                        result.success(isTv);
                        return;
                    }
                    case 104069929: {
                        if (!method.equals("model")) {
                            break;
                        }
                        // Replies with the manufacturer and model joined by a space.
                        result.success(Build.MANUFACTURER + " " + Build.MODEL);
                        return;
                    }
                    case 326755535: {
                        if (!method.equals("pipAspect")) {
                            break;
                        }
                        Number ratio = arguments instanceof Number ? (Number) arguments : null;
                        // Saved before the new ratio is stored so the catch below can put it back.
                        Rational previousAspect = mainActivity.pipAspect;
                        if (ratio != null) {
                            // The ratio is stored over a denominator of 1000; for example, 1.7777
                            // becomes 1778/1000. A non-numeric argument keeps the current aspect
                            // but still reapplies the params.
                            mainActivity.pipAspect = new Rational((int) Math.round(ratio.doubleValue() * 1000), 1000);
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
                        result.success(null);
                        return;
                    }
                    case 457367448: {
                        if (!method.equals("openNotificationSettings")) {
                            break;
                        }
                        // The app notification settings screen is tried before the app details
                        // screen. If neither starts, success is still sent.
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
                                mainActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } catch (Exception e) {
                                continue;
                            }
                            break;
                        }
                        result.success(null);
                        return;
                    }
                    case 667550773: {
                        if (!method.equals("openExternal")) {
                            break;
                        }
                        // A missing url becomes an empty string, and a non-empty pkg restricts the
                        // VIEW intent to that app.
                        String url = (String) call.argument("url");
                        if (url == null) {
                            url = "";
                        }
                        String pkg = (String) call.argument("pkg");
                        try {
                            Intent data = new Intent("android.intent.action.VIEW").setDataAndType(Uri.parse(url),
                                    "video/*");
                            data.getClass();
                            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (pkg != null && pkg.length() != 0) {
                                data.setPackage(pkg);
                            }
                            mainActivity.startActivity(data);
                            result.success(Boolean.TRUE);
                            return;
                        } catch (ActivityNotFoundException e) {
                            result.success(Boolean.FALSE);
                            return;
                        }
                    }
                    case 900412033: {
                        if (!method.equals("installApk")) {
                            break;
                        }
                        String path = (String) call.argument("path");
                        if (path == null) {
                            path = "";
                        }
                        // On API 26 and later without install permission, no install happens. A
                        // settings screen is opened instead, and the reply is permission or
                        // nosettings.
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
                            // The first screen that starts gives permission; if all four fail, the
                            // loop ends with nosettings.
                            while (true) {
                                if (!it.hasNext()) {
                                    outcome = "nosettings";
                                    break;
                                }
                                Intent intent = (Intent) it.next();
                                try {
                                    mainActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    outcome = "permission";
                                } catch (Exception e) {
                                    continue;
                                }
                                break;
                            }
                            result.success(outcome);
                            return;
                        }
                        // With permission, or below API 26, installation runs on a background
                        // thread with the file and the result; that task replies, not this branch.
                        File file = new File(path);
                        PendingResult pendingResult = (PendingResult) result;
                        ActionRunnable installTask = new ActionRunnable(mainActivity, file, pendingResult, 6);
                        new Thread(installTask).start();
                        return;
                    }
                    case 1113837484:
                        if (!method.equals("setPipEnabled")) {
                            break;
                        }
                        // Only the exact Boolean true enables picture-in-picture. The params are
                        // rebuilt and reapplied on API 26 and later, and the flag stays set even
                        // if applying them fails.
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
                        result.success(null);
                        return;
                    case 1131700202: {
                        if (!method.equals("androidId")) {
                            break;
                        }
                        String storedId = Settings.Secure.getString(mainActivity.getContentResolver(), "android_id");
                        // The secure settings value is passed through, with null replaced by an
                        // empty string.
                        String androidId = storedId != null ? storedId : "";
                        result.success(androidId);
                        return;
                    }
                    case 2061732648: {
                        if (!method.equals("isInPip")) {
                            break;
                        }
                        // Replies with whether the activity is in picture-in-picture mode right
                        // now.
                        Boolean inPip = mainActivity.isInPictureInPictureMode();
                        result.success(inPip);
                        return;
                    }
                    default:
                        break;
                }
                // Reached by unknown names and by hash matches whose string differs.
                result.notImplemented();
                return;
            }
        }
    }
}
