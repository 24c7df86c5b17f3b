package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the media engine's message to the internal player with the new media sources;
 * the stand-in internal player reads none of it.
 */
public final class SetSourcesRequest {
    public SetSourcesRequest(ArrayList holders, ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
    }
}
