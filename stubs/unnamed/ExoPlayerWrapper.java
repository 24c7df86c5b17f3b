package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stand-in for the media engine's player. Nothing loads or decodes: the player keeps its playback
 * info, masks each change at once (prepare to buffering, seek, stop) and tells its listeners what
 * changed. Later reports of the internal player arrive through handlePlaybackInfo.
 */
public final class ExoPlayerWrapper {
    public final ServiceInstance loadControl;
    public final TrackSelector trackSelector = new TrackSelector();
    public final ListenerSet listeners = new ListenerSet();
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final InternalPlayer internalPlayer = new InternalPlayer();
    public final Analytics analytics = new Analytics();
    public final InfoUpdateListener infoUpdateListener = new InfoUpdateListener(this);
    public final Handler eventHandler = new Handler(Looper.getMainLooper());
    public final ArrayList mediaSourceHolders = new ArrayList();
    public final Window window = new Window();
    public final Object period = new Object();
    public PlaybackState playbackInfo = new PlaybackState();
    public ShuffleOrder shuffleOrder = new ShuffleOrder(0);
    public boolean useLazyPreparation;
    public int pendingOperationAcks;
    public int playbackMode;
    public float volume = 1.0F;
    public Surface videoSurface;
    private boolean playWhenReady;

    public ExoPlayerWrapper(PlayerBuilder builder) {
        loadControl = (ServiceInstance) builder.loadControl.get();
    }

    /** The player may only be used on the main thread. */
    public void verifyThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Listeners hear of the new parameters, and the current tracks are selected again by them. */
    public void setParameters(TrackSelectionOverrides parameters) {
        trackSelector.parameters = parameters;
        listeners.sendEvent(19, new ChannelDispatcher(12, parameters));
        HashSet overriddenTypes = new HashSet();
        for (Object override : parameters.overrides.values()) {
            overriddenTypes.add(((TrackOverride) override).group.type);
        }
        ImmutableList.Builder groups = ImmutableList.builder();
        for (Object element : ((Tracks) playbackInfo.trackSelectorResult.tracks).groups) {
            TrackGroupInfo info = (TrackGroupInfo) element;
            TrackOverride override = (TrackOverride) parameters.overrides.get(info.group);
            boolean off = parameters.disabledTypes.contains(info.group.type)
                    || override == null && overriddenTypes.contains(info.group.type);
            boolean[] selected = info.selected.clone();
            for (int i = 0; i < info.length; i++) {
                selected[i] = !off && (override != null ? i == override.trackIndex : selected[i]);
            }
            groups.add(new TrackGroupInfo(info.group, info.supportLevels, selected));
        }
        updatePlaybackInfo(playbackInfo.withTracks(new Tracks(groups.build())), 0, false, 4, playbackInfo.positionUs, -1);
    }

    public void setVideoSurface(Surface surface) {
        videoSurface = surface;
    }

    /** No listener here takes surface sizes. */
    public void setSurfaceSize(int width, int height) {
    }

    /** There are no renderers to take the message. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
    }

    public int itemIndexOf(PlaybackState state) {
        return Math.max(0, state.timeline.indexOfPeriod(state.periodId.periodUid));
    }

    public int getCurrentItemIndex() {
        return itemIndexOf(playbackInfo);
    }

    /** The current position in ms. */
    public long prepareInternal() {
        return contentPosition(playbackInfo);
    }

    public long contentPosition(PlaybackState state) {
        return Util.usToMs(state.positionUs);
    }

    public long positionUsOf(PlaybackState state) {
        return state.positionUs;
    }

    /** Removes the first count media sources. */
    public void removeHolders(int count) {
        mediaSourceHolders.subList(0, count).clear();
    }

    /**
     * The period and position in us for a window and position in ms; the first window's default
     * position when the window is unset or out of range; null for an empty timeline.
     */
    public Pair periodPositionFor(Timeline timeline, int windowIndex, long positionMs) {
        if (timeline.isEmpty()) {
            return null;
        }
        if (windowIndex == -1 || windowIndex >= timeline.windowCount()) {
            windowIndex = 0;
            positionMs = -9223372036854775807L;
        }
        return timeline.periodPosition(window, period, windowIndex, Util.msToUs(positionMs));
    }

    public PlaybackState maskTimeline(PlaybackState state, Timeline timeline, Pair position) {
        return position == null ? state.withPosition(timeline, new Object(), 0L)
                : state.withPosition(timeline, position.first, (Long) position.second);
    }

    /** Takes the new playback info and tells the listeners what changed. */
    public void updatePlaybackInfo(PlaybackState info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldItemIndex) {
        PlaybackState old = playbackInfo;
        boolean wasPlaying = isPlaying();
        playbackInfo = info;
        if (positionDiscontinuity && discontinuityReason == 1) {
            analytics.seekStarted = false;
        }
        if (info.error != null && info.error != old.error) {
            listeners.sendEvent(10, listener -> ((PlayerListener) listener).onPlayerError(info.error));
        }
        if (info.trackSelectorResult != old.trackSelectorResult) {
            listeners.sendEvent(2, listener -> ((PlayerListener) listener).onTracksChanged(info.trackSelectorResult.tracks));
        }
        if (info.state != old.state) {
            listeners.sendEvent(4, listener -> ((PlayerListener) listener).onPlaybackStateChanged(info.state));
        }
        notifyIsPlaying(wasPlaying);
    }

    /** A report of the internal player, run on the main thread. */
    public void handlePlaybackInfo(PlaybackInfoUpdate update) {
        pendingOperationAcks = Math.max(0, pendingOperationAcks - update.operationAcks);
        updatePlaybackInfo(update.playbackInfo, 0, false, 4, update.playbackInfo.positionUs, -1);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyThread();
        int command = audioFocusManager.updateAudioFocus(playbackInfo.state, playWhenReady);
        updatePlayWhenReady(command, command == -1 ? 2 : 1, playWhenReady);
    }

    /** Command -1 holds playback back. */
    public void updatePlayWhenReady(int command, int reason, boolean playWhenReady) {
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady && command != -1;
        notifyIsPlaying(wasPlaying);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Playing: asked to play and ready (state 3). */
    public boolean isPlaying() {
        return playWhenReady && playbackInfo.state == 3;
    }

    public boolean isPlayingAd() {
        return false;
    }

    /** Goes idle (state 1), with the error if one stopped it. */
    public void stopInternal(PlaybackException error) {
        PlaybackState stopped = playbackInfo.withState(1);
        pendingOperationAcks++;
        internalPlayer.handler.obtainMessage(6, null).send();
        updatePlaybackInfo(error == null ? stopped : stopped.withError(error), 0, false, 4, stopped.positionUs, -1);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            listeners.sendEvent(7, listener -> ((PlayerListener) listener).onIsPlayingChanged(playing));
        }
    }

    /** The player's listeners; each event is handed to every listener in turn. */
    public static final class ListenerSet extends ArrayList<Object> {
        public void sendEvent(int eventFlag, ListenerEvent event) {
            for (Object listener : new ArrayList<>(this)) {
                event.accept(listener);
            }
        }
    }

    public static final class TrackSelector {
        public TrackSelectionOverrides parameters = new TrackSelectionOverrides(new TrackSelectionOverridesBuilder(null));

        public TrackSelectionOverrides getParameters() {
            return parameters;
        }
    }

    /** Audio focus is the app's (VideoPlayerHost.setAudioFocus): the engine never holds playback back. */
    public static final class AudioFocusManager {
        public float volumeMultiplier = 1.0F;

        public int updateAudioFocus(int playbackState, boolean playWhenReady) {
            return 1;
        }
    }

    /** Takes the internal player's reports for its player. */
    public static final class InfoUpdateListener {
        public final ExoPlayerWrapper player;

        public InfoUpdateListener(ExoPlayerWrapper player) {
            this.player = player;
        }
    }
}
