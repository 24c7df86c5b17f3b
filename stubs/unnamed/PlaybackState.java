package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Stand-in for the media engine's playback info: one unchangeable snapshot of the player (state 1
 * idle, 2 buffering, 3 ready, 4 ended); each with... method returns a changed copy.
 */
public final class PlaybackState {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final int state;
    public final PlaybackException error;
    public final TrackSelectorResult trackSelectorResult;
    public final long positionUs;

    /** The tracks of no source. */
    public static final TrackSelectorResult NO_TRACKS = new TrackSelectorResult(new Tracks(ImmutableList.of()));

    /** An idle player with nothing to play. */
    public PlaybackState() {
        this(new Timeline(ImmutableList.of()), new PeriodId(new Object()), 1, null, NO_TRACKS, 0L);
    }

    public PlaybackState(Timeline timeline, PeriodId periodId, int state, PlaybackException error,
            TrackSelectorResult trackSelectorResult, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.state = state;
        this.error = error;
        this.trackSelectorResult = trackSelectorResult;
        this.positionUs = positionUs;
    }

    public PlaybackState withState(int state) {
        return new PlaybackState(timeline, periodId, state, error, trackSelectorResult, positionUs);
    }

    public PlaybackState withError(PlaybackException error) {
        return new PlaybackState(timeline, periodId, state, error, trackSelectorResult, positionUs);
    }

    public PlaybackState withTracks(Tracks tracks) {
        return new PlaybackState(timeline, periodId, state, error, new TrackSelectorResult(tracks), positionUs);
    }

    /** A changed period or an empty timeline takes the empty tracks. */
    public PlaybackState withPosition(Timeline timeline, Object periodUid, long positionUs) {
        boolean kept = !timeline.isEmpty() && periodUid.equals(periodId.periodUid);
        return new PlaybackState(timeline, new PeriodId(periodUid), state, error, kept ? trackSelectorResult : NO_TRACKS,
                positionUs);
    }

    public static final class PeriodId {
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }

    public static final class TrackSelectorResult {
        public final Tracks tracks;

        public TrackSelectorResult(Tracks tracks) {
            this.tracks = tracks;
        }
    }
}
