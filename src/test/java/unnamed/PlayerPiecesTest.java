/*
 * Checks ChannelDispatcher in its several roles, each picked by the kind number or the payload it
 * is built with. As a consumer it either updates a scroll-state object or routes its payload to
 * the matching listener callback. The other tests cover its codec matching, track-info building,
 * position clamping and plain payload access.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ChannelDispatcher's player-library roles. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPiecesTest {
    @Test
    public void acceptUpdatesMetricsAndCallsListeners() {
        ScrollState metrics = new ScrollState();
        ScrollHolder error = new ScrollHolder();
        // After these four dispatchers the state holds the error holder, x 3, y 6 and load data
        // type 7.
        new ChannelDispatcher(new Session(), error, 3).accept(metrics);
        new ChannelDispatcher(4, new ScrollOffset(2, 5)).accept(metrics);
        new ChannelDispatcher(4, new ScrollOffset(1, 1)).accept(metrics);
        new ChannelDispatcher(new Session(), new LoadInfo(), new LoadData(7), new IOException(), false).accept(metrics);
        assertSame(error, metrics.holder);
        assertEquals(List.of(3, 6, 7), List.of(metrics.x, metrics.y, metrics.loadDataType));

        List<Object> heard = new ArrayList<>();
        PlayerListener listener = new PlayerListener() {
            public void onInfoChanged(MediaInfo info) {
                heard.add(info);
            }

            public void onTrackSelection(TrackSelectionOverrides parameters) {
                heard.add(parameters);
            }

            public void onTrackEvent(TrackEvent cues) {
                heard.add(cues);
            }

            public void onPlayerEvent(PlayerEvent event) {
                heard.add(event);
            }

            public void onListUpdate(List cues) {
                heard.add(cues);
            }
        };
        MediaInfo info = new MediaInfo();
        MediaInfo tracksInfo = new MediaInfo();
        Object[] payloads = {info, new TrackSelectionOverrides(new TrackSelectionOverridesBuilder(null)),
                new TrackEvent(ImmutableList.of()), new VolumeEvent(tracksInfo), new PlayerEvent(), List.of(1), List.of(2)};
        // Kinds 11 to 16 and 0 line up with the payloads above, and each is routed to the listener
        // callback for its payload type. Kinds 16 and 0 both reach onListUpdate.
        int[] kinds = {11, 12, 13, 14, 15, 16, 0};
        for (int i = 0; i < kinds.length; i++) {
            new ChannelDispatcher(kinds[i], payloads[i]).accept(listener);
        }
        // Kind 14 delivers the MediaInfo wrapped in the VolumeEvent, not the event itself, so the
        // expected list holds that info in slot 3.
        payloads[3] = tracksInfo;
        assertEquals(List.of(payloads), heard);
    }

    @Test
    public void matchesRequestScoresCodecsByMimeTypeAndSupport() {
        TrackFormat eac3 = new TrackFormat("audio/eac3", "en", null, 6);
        TrackFormat joc = new TrackFormat("audio/eac3-joc", "en", null, 6);
        PendingDataRequest codec = new PendingDataRequest("audio/eac3", eac3, joc);
        // A format matches when its MIME type is among the request's formats: eac3 and eac3-joc
        // both match the two-format request. eac3-joc misses the eac3-only request, and ac3 misses
        // both.
        assertEquals(1, new ChannelDispatcher(0, eac3).matchesRequest(codec));
        assertEquals(1, new ChannelDispatcher(0, joc).matchesRequest(codec));
        assertEquals(0, new ChannelDispatcher(0, joc).matchesRequest(new PendingDataRequest("audio/eac3", eac3)));
        assertEquals(0, new ChannelDispatcher(0, new TrackFormat("audio/ac3", "en", null, 6)).matchesRequest(codec));
    }

    @Test
    public void buildTrackGroupsClampPositionAndGet() {
        TrackSelectionOverrides parameters = new TrackSelectionOverrides(new TrackSelectionOverridesBuilder(null));
        TrackGroup group = new TrackGroup(1, new TrackFormat("audio/ac3", "en", null, 6), new TrackFormat("audio/aac", "ar", null, 2));
        // One TrackInfo is built per format, carrying the renderer index, its position in the
        // group and the support value at that position.
        ImmutableList infos = new ChannelDispatcher(0, parameters).buildTrackGroups(2, group, new int[]{4, 3});
        assertEquals(2, infos.size());
        TrackInfo second = (TrackInfo) infos.get(1);
        assertEquals(List.of(2, 1, 3), List.of(second.rendererIndex, second.trackIndex, second.formatSupport));
        assertSame(group, second.group);
        assertSame(parameters, second.parameters);

        ChannelDispatcher flac = new ChannelDispatcher(0, new PlaybackParams(44100, 88200));
        // Microsecond positions become sample frames at 44100 Hz and are clamped to 0 through
        // 88199: 0.5 s gives 22050, 5 s gives 220500 clamped to 88199, and a negative time gives
        // 0.
        assertEquals(List.of(22050L, 88199L, 0L),
                List.of(flac.clampPosition(500000L), flac.clampPosition(5000000L), flac.clampPosition(-1000000L)));

        LoadControlConfig loadControl = new LoadControlConfig(new BufferAllocator(), 15000, 500, 2000);
        ComponentInstance component = new ComponentInstance() {
        };
        // For these kinds, get() returns the payload object itself.
        assertSame(loadControl, new ChannelDispatcher(9, loadControl).get());
        assertSame(component, new ChannelDispatcher(1, component).get());
    }
}
