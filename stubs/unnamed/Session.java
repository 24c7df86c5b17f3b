package unnamed;

/**
 * Stand-in for the media engine's analytics event time; nothing reads it.
 */
public final class Session {
}
