package unnamed;

/**
 * Stand-in for the media engine's codec score provider: scores a codec (PendingDataRequest).
 */
public interface FormatScorer {
    int matchesRequest(Object codecInfo);
}
