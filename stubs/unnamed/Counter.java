package unnamed;

/**
 * Stand-in for the media engine's extractors factory; count holds its flags.
 */
public final class Counter {
    public int count;
}
