package unnamed;

/**
 * Stand-in for the other components a supplier (ChannelDispatcher.get) may give.
 */
public interface ComponentInstance {
}
