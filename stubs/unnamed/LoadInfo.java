package unnamed;

/**
 * Stand-in for the media engine's load event info; nothing reads it.
 */
public final class LoadInfo {
}
