package unnamed;

/**
 * Stand-in for the media engine's other event a player listener is told of (onPlayerEvent).
 */
public class PlayerEvent {
}
