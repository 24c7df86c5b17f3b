package unnamed;

/**
 * Stand-in for the player error that the metrics listener (ScrollState) keeps.
 */
public class ScrollHolder {
}
