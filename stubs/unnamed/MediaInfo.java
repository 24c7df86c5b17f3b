package unnamed;

/**
 * Stand-in for the media information a player listener is told of (onInfoChanged).
 */
public class MediaInfo {
}
