/*
 * Opens a URL for playback on the host's handler thread, first re-posting itself every 15 ms while
 * the host's pendingCount is above zero and less than 700 ms have passed since startedAtMs. It
 * then builds the player once and stores it in host.player, setting buffer limits, preferred
 * languages, the video surface and an event forwarder. Next it sets up an HTTP data source from
 * the caller's headers and picks an HLS or progressive source by the URL path's suffix. Finally it
 * replaces the player's playlist with that one source, starts playback and emits an empty cues
 * event through the host.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Each run either re-posts itself or finishes the whole open sequence. State is shared through
 * host.pendingOpen, host.player and host.surfaceAttached, all touched from the handler's thread.
 */
public final class PlayerSetupTask implements Runnable {

    public final VideoPlayerHost host;
    public final long startedAtMs;
    public final String url;
    public final Map headers;

    public PlayerSetupTask(VideoPlayerHost host, long startedAtMs, String url, Map headers) {
        this.host = host;
        this.startedAtMs = startedAtMs;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // Retry shortly while other work is still pending, for at most 700 ms.
        if (this.host.pendingCount.get() > 0 && SystemClock.elapsedRealtime() - this.startedAtMs < 700L) {
            // The same instance is re-posted, keeping url, headers and the start time unchanged.
            this.host.handler.postDelayed(this, 15L);
            return;
        }
        VideoPlayerHost host = this.host;
        // Cleared only once the wait is over; while the task is retrying, pendingOpen stays set.
        host.pendingOpen = null;
        Context context = host.context;
        ExoPlayerWrapper exoPlayerWrapper = host.player;
        // The player is created only when the host has none, so later opens reuse it and only its
        // media source is replaced below.
        if (exoPlayerWrapper == null) {
            // Checks that the buffer durations keep their order before they are used. 500 and 2000
            // must each be at least 0, minBufferMs 15000 must cover both, and maxBufferMs 50000
            // must cover minBufferMs.
            LoadControlConfig.assertGreaterOrEqual(500, 0, "bufferForPlaybackMs", "0");
            LoadControlConfig.assertGreaterOrEqual(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            LoadControlConfig.assertGreaterOrEqual(15000, 500, "minBufferMs", "bufferForPlaybackMs");
            LoadControlConfig.assertGreaterOrEqual(15000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            LoadControlConfig.assertGreaterOrEqual(50000, 15000, "maxBufferMs", "minBufferMs");
            BufferAllocator bufferAllocator = new BufferAllocator();
            LoadControlConfig config = new LoadControlConfig(bufferAllocator, 15000, 500, 2000);
            PlayerBuilderConfig builderConfig = new PlayerBuilderConfig();
            builderConfig.context = context;
            builderConfig.factory = new ContextFactory(11, context);
            builderConfig.rendererMode = 0;
            builderConfig.rendererMode = 2;
            PlayerBuilder builder = new PlayerBuilder(context, builderConfig);
            // The builder accepts settings only while built is false; setting built to true right
            // after stops it from being configured or used again.
            Preconditions.checkState(!builder.built);
            builder.loadControl = new ChannelDispatcher(9, config);
            Preconditions.checkState(!builder.built);
            builder.built = true;
            ExoPlayerWrapper exoPlayerWrapper2 = new ExoPlayerWrapper(builder);
            exoPlayerWrapper2.verifyThread();
            TrackSelectionOverrides defaultSelection = exoPlayerWrapper2.trackSelector.getParameters();
            defaultSelection.getClass();
            TrackSelectionOverridesBuilder parametersBuilder = new TrackSelectionOverridesBuilder(defaultSelection);
            // Languages are normalized and kept in this order, so "ar" is preferred over "en" when
            // tracks in both exist.
            String[] languages = {"ar", "en"};
            ImmutableList.Builder prefLanguages = ImmutableList.builder();
            for (int i = 0; i < 2; i++) {
                String lang = languages[i];
                lang.getClass();
                prefLanguages.add(Util.normalizeLanguageCode(lang));
            }
            parametersBuilder.preferredLanguages = prefLanguages.build();
            parametersBuilder.preferredLanguagesSet = true;
            exoPlayerWrapper2.setParameters(new TrackSelectionOverrides(parametersBuilder));
            Surface surface = host.getTextureEntry().getSurface();
            exoPlayerWrapper2.verifyThread();
            exoPlayerWrapper2.setVideoSurface(surface);
            // The surface size passed to the player is 0 by 0 when there is no surface and -1 by
            // -1 otherwise.
            int size = surface == null ? 0 : -1;
            exoPlayerWrapper2.setSurfaceSize(size, size);
            // The attach runnable is posted only the first time a surface is set on this host.
            if (!host.surfaceAttached) {
                host.surfaceAttached = true;
                host.handler.post(host.attachRunnable);
            }
            exoPlayerWrapper2.verifyThread();
            exoPlayerWrapper2.playbackMode = 1;
            exoPlayerWrapper2.sendRendererMessage(2, 4, 1);
            // The forwarder is registered before the player is published on the host, so events
            // from the first prepare reach the host.
            PlayerEventForwarder forwarder = new PlayerEventForwarder(host);
            exoPlayerWrapper2.listeners.add(forwarder);
            host.player = exoPlayerWrapper2;
            exoPlayerWrapper = exoPlayerWrapper2;
        }
        // Only the exact keys "User-Agent" and "user-agent" are tried. A key in other casing, such
        // as "USER-AGENT", is still left out of the copied headers below.
        String ua = (String) headers.get("User-Agent");
        if (ua == null) {
            ua = (String) headers.get("user-agent");
        }
        HttpDataSourceConfig httpDataSourceConfig = new HttpDataSourceConfig(0);
        httpDataSourceConfig.allowCrossProtocolRedirects = true;
        httpDataSourceConfig.connectTimeoutMs = 10000;
        httpDataSourceConfig.readTimeoutMs = 15000;
        // Every header except the user agent, which is set separately.
        AbstractMap filtered = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String it = (String) entry.getKey();
            boolean b = it == null ? true : !it.equalsIgnoreCase("User-Agent");
            if (b) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        Map singletonMap = Collections.singletonMap("Connection", "close");
        singletonMap.getClass();
        AbstractMap<String, String> withSingle = new LinkedHashMap<>();
        withSingle.putAll(filtered);
        // Added last, so a caller entry with the exact key "Connection" is overwritten with
        // "close".
        withSingle.putAll(singletonMap);
        RequestProperties requestProps = (RequestProperties) httpDataSourceConfig.defaultRequestProperties;
        // cache is cleared in the same locked block that swaps values, so another thread taking
        // this lock never sees the new values next to the old cache.
        synchronized (requestProps) {
            requestProps.cache = null;
            ((HashMap) requestProps.values).clear();
            ((HashMap) requestProps.values).putAll(withSingle);
        }
        if (ua != null) {
            httpDataSourceConfig.userAgent = ua;
        }
        DataSourceFactoryImpl dataSourceFactoryImpl = new DataSourceFactoryImpl(6, host, httpDataSourceConfig);
        // The path excludes the query and fragment. For example, a URL whose path is
        // /live/Index.M3U8 and which carries a query string lowercases to /live/index.m3u8 and
        // takes the HLS branch. A null path becomes "" and falls to the progressive branch.
        String path = Uri.parse(url).getPath();
        String lowerPath = "";
        if (path != null) {
            String lowerCase = path.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            lowerPath = lowerCase;
        }
        MediaSourceHolder mediaSourceHolder;
        if (lowerPath.endsWith(".m3u8") || lowerPath.endsWith(".m3u")) {
            HlsMediaSource$Factory factory = new HlsMediaSource$Factory(dataSourceFactoryImpl);
            MetadataProvider meta = new MetadataProvider(26);
            ImmutableList noSubs = ImmutableList.of();
            Headers noMetadata = Headers.EMPTY;
            List noCuesFormats = Collections.EMPTY_LIST;
            CustomKeyHolder drmConfig = new CustomKeyHolder();
            UriResolver adsLoader = UriResolver.DEFAULT;
            Uri uri = Uri.parse(url);
            MediaItemSpec mediaItem;
            if (uri != null) {
                mediaItem = new MediaItemSpec(uri, "application/x-mpegURL", noMetadata);
            } else {
                mediaItem = null;
            }
            ExtractorHolder extractorsFactory = new ExtractorHolder(meta);
            DrmHolder mediaDrmCallback = new DrmHolder(drmConfig);
            TrackSpec drm = TrackSpec.DEFAULT;
            MediaSourceSpec hlsMediaItem = new MediaSourceSpec("", extractorsFactory, mediaItem, mediaDrmCallback, drm, adsLoader);
            mediaItem.getClass();
            LoaderFactory playlistParserFactory = factory.playlistParserFactory;
            List streamKeys = mediaItem.streamKeys;
            // A media item with stream keys gets a parser factory that filters playlists to those
            // keys. With no keys, the factory's own parser factory is used unchanged.
            if (!streamKeys.isEmpty()) {
                playlistParserFactory = new FilteringParserFactory(playlistParserFactory, streamKeys, 19, false);
            }
            EncoderConfig dataSourceFactory = factory.dataSourceFactory;
            KeyEventCallback extractorFactory = factory.extractorFactory;
            Lookup compositeSequenceableLoaderFactory = factory.compositeSequenceableLoaderFactory;
            factory.drmSessionManagerProvider.getClass();
            mediaItem.getClass();
            mediaItem.getClass();
            MetadataProvider drmSessionManager = MetadataProvider.DEFAULT;
            Lookup loadErrorHandlingPolicy = factory.loadErrorHandlingPolicy;
            TimeoutPolicy playlistTrackerFactory = factory.playlistTrackerFactory;
            playlistTrackerFactory.getClass();
            ChunkSource playlistTracker = new ChunkSource(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
            long elapsedRealTimeOffsetMs = factory.elapsedRealTimeOffsetMs;
            boolean allowChunklessPreparation = factory.allowChunklessPreparation;
            int metadataType = factory.metadataType;
            // The HLS source is assembled from the factory's current settings plus the playlist
            // tracker built just above.
            mediaSourceHolder = new MediaSource(
                    hlsMediaItem,
                    dataSourceFactory,
                    extractorFactory,
                    compositeSequenceableLoaderFactory,
                    drmSessionManager,
                    loadErrorHandlingPolicy,
                    playlistTracker,
                    elapsedRealTimeOffsetMs,
                    allowChunklessPreparation,
                    metadataType
            );
        } else {
            // The counter's count is set to 1 under its own lock before being handed to the error
            // handler.
            Counter builder2 = new Counter();
            synchronized (builder2) {
                builder2.count = 1;
            }
            LoadErrorHandler loadErrorHandlingPolicy = new LoadErrorHandler(26, builder2);
            Lookup compositeSequenceableLoaderFactory = new Lookup(16);
            int type = MediaSourceSpec.defaultFlags;
            MetadataProvider metadataProvider = new MetadataProvider(26);
            ImmutableList cuesBehavior = ImmutableList.of();
            Headers mediaMetadata = Headers.EMPTY;
            List drmConfiguration = Collections.EMPTY_LIST;
            CustomKeyHolder streamKeys = new CustomKeyHolder();
            UriResolver drmConfiguration2 = UriResolver.DEFAULT;
            Uri uri2 = Uri.parse(url);
            MediaItemSpec mediaItem2;
            if (uri2 != null) {
                mediaItem2 = new MediaItemSpec(uri2, null, mediaMetadata);
            } else {
                mediaItem2 = null;
            }
            ExtractorHolder compositeSequenceableLoaderFactory2 = new ExtractorHolder(metadataProvider);
            DrmHolder extra = new DrmHolder(streamKeys);
            TrackSpec liveConfiguration = TrackSpec.DEFAULT;
            MediaSourceSpec drmConfiguration3 = new MediaSourceSpec("", compositeSequenceableLoaderFactory2, mediaItem2, extra, liveConfiguration, drmConfiguration2);
            mediaItem2.getClass();
            MetadataProvider minLoadableRetryCount = MetadataProvider.DEFAULT;
            // Any path not ending in .m3u8 or .m3u is loaded as a progressive source through the
            // same header-aware data source factory.
            mediaSourceHolder = new ProgressiveMediaSource(drmConfiguration3, dataSourceFactoryImpl, loadErrorHandlingPolicy, minLoadableRetryCount, compositeSequenceableLoaderFactory);
        }
        MediaSourceHolder mediaSource = mediaSourceHolder;
        exoPlayerWrapper.verifyThread();
        List singleMediaSources = Collections.singletonList(mediaSource);
        exoPlayerWrapper.verifyThread();
        exoPlayerWrapper.verifyThread();
        exoPlayerWrapper.itemIndexOf(exoPlayerWrapper.playbackInfo);
        exoPlayerWrapper.prepareInternal();
        // The pending-ack counter rises before the playlist is changed, matching the message sent
        // to the internal player below.
        exoPlayerWrapper.pendingOperationAcks++;
        ArrayList arrayList = exoPlayerWrapper.mediaSourceHolders;
        // All existing holders are removed first, so the player ends up with exactly the one new
        // source.
        if (!arrayList.isEmpty()) {
            exoPlayerWrapper.removeHolders(arrayList.size());
        }
        ArrayList mediaSourceList = new ArrayList();
        for (int i2 = 0; i2 < singleMediaSources.size(); i2++) {
            MediaSourceHolder mediaSourceHolder2 = (MediaSourceHolder) singleMediaSources.get(i2);
            boolean lazyPreparation = exoPlayerWrapper.useLazyPreparation;
            // Each source is wrapped with the player's lazy-preparation flag. A wrapper of its id
            // and timeline is inserted at the same index in the player's list, which the timeline
            // below is built from.
            MediaSourceHolderEntry holderV2 = new MediaSourceHolderEntry(mediaSourceHolder2, lazyPreparation);
            mediaSourceList.add(holderV2);
            Object obj = holderV2.id;
            TimelineSource timeline = holderV2.timeline;
            arrayList.add(i2, new HolderWrapper(obj, timeline));
        }
        // The shuffle order is resized to the new list length, which is one here.
        exoPlayerWrapper.shuffleOrder = exoPlayerWrapper.shuffleOrder.withSize(mediaSourceList.size());
        PlaylistTimeline timelineHolder = new PlaylistTimeline(arrayList, exoPlayerWrapper.shuffleOrder);
        if (!timelineHolder.isEmpty() && -1 >= timelineHolder.windowCount) {
            throw new IllegalSeekPositionException();
        }
        int firstWindowIndex = timelineHolder.firstWindowIndex(false);
        // The position is resolved from the first window, with Long.MIN_VALUE + 1 passed as the
        // start position.
        PlaybackState newStatePlaybackInfo = exoPlayerWrapper.maskTimeline(exoPlayerWrapper.playbackInfo, timelineHolder, exoPlayerWrapper.periodPositionFor(timelineHolder, firstWindowIndex, -9223372036854775807L));
        int newPlaybackState = newStatePlaybackInfo.state;
        // The state is adjusted only when there is a first window and the masked state is not 1.
        // For example, one source gives windowCount 1 and firstWindowIndex 0, so the state becomes
        // 2; an index outside the window range gives 4.
        if (firstWindowIndex != -1 && newPlaybackState != 1) {
            if (!timelineHolder.isEmpty() && firstWindowIndex < timelineHolder.windowCount) {
                newPlaybackState = 2;
            } else {
                newPlaybackState = 4;
            }
        }
        PlaybackState newStatePlaybackInfo2 = newStatePlaybackInfo.withState(newPlaybackState);
        InternalPlayer internalPlayer = exoPlayerWrapper.internalPlayer;
        long startPositionUs = Util.msToUs(-9223372036854775807L);
        ShuffleOrder newShuffleOrder = exoPlayerWrapper.shuffleOrder;
        // Message 17 hands the internal player the new list, shuffle order, first window and start
        // position. The masked state is then published locally without waiting for the internal
        // player.
        internalPlayer.handler.obtainMessage(17, new SetSourcesRequest(mediaSourceList, newShuffleOrder, firstWindowIndex, startPositionUs)).send();
        // The flag is true only when the period uid changes and the previous timeline was not
        // empty.
        exoPlayerWrapper.updatePlaybackInfo(newStatePlaybackInfo2, 0, !exoPlayerWrapper.playbackInfo.periodId.periodUid.equals(newStatePlaybackInfo2.periodId.periodUid) && !exoPlayerWrapper.playbackInfo.timeline.isEmpty(), 4, exoPlayerWrapper.positionUsOf(newStatePlaybackInfo2), -1);
        exoPlayerWrapper.setPlayWhenReady(true);
        exoPlayerWrapper.verifyThread();
        boolean playWhenReady = exoPlayerWrapper.getPlayWhenReady();
        int focusCommand = exoPlayerWrapper.audioFocusManager.updateAudioFocus(2, playWhenReady);
        // A focus result of -1 passes 2 as the second argument, and any other result passes 1.
        exoPlayerWrapper.updatePlayWhenReady(focusCommand, focusCommand == -1 ? 2 : 1, playWhenReady);
        PlaybackState playbackInfo = exoPlayerWrapper.playbackInfo;
        // When the state is still 1 after the sources are set, the error is cleared. The state
        // becomes 4 for an empty timeline or 2 otherwise, with message 29 sent and one more
        // pending ack counted.
        if (playbackInfo.state == 1) {
            PlaybackState playbackInfo2 = playbackInfo.withError(null);
            PlaybackState newStatePlaybackInfo2_2 = playbackInfo2.withState(playbackInfo2.timeline.isEmpty() ? 4 : 2);
            exoPlayerWrapper.pendingOperationAcks++;
            HandlerWrapper clientHandler = exoPlayerWrapper.internalPlayer.handler;
            clientHandler.getClass();
            MessageBuilder messageBuilder = HandlerWrapper.obtainMessageBuilder();
            messageBuilder.message = clientHandler.handler.obtainMessage(29);
            messageBuilder.send();
            exoPlayerWrapper.updatePlaybackInfo(newStatePlaybackInfo2_2, 1, false, 5, -9223372036854775807L, -1);
        }
        // An empty cues event goes out after every open, whichever branch ran.
        host.emit(new KeyValuePair("event", "cues"), new KeyValuePair("text", ""));
    }
}
