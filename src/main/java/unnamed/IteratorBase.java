package unnamed;

/**
 * A walk over linked nodes that the list tells about each node it removes, before unlinking it.
 */
public abstract class IteratorBase {
    public abstract void nodeRemoved(Node node);
}
