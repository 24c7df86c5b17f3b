package unnamed;

/**
 * Stand-in for the media engine's analytics collector. The app registers no analytics listener,
 * so events go nowhere; it only keeps whether a seek has started and not yet been done.
 */
public final class Analytics {
    public boolean seekStarted;

    public Session currentSession() {
        return new Session();
    }

    public void sendEvent(Session session, int eventId, AnalyticsEvent event) {
    }
}
