package unnamed;

/**
 * Stand-in for the media engine's analytics event of a kind (3: seek started).
 */
public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
