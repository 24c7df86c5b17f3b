package unnamed;

/**
 * Stand-in for a supplier of one value.
 */
public interface ValueProvider {
    Object get();
}
