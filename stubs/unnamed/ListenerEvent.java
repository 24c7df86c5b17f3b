package unnamed;

/**
 * Stand-in for the media engine's listener event: one call made on each listener.
 */
public interface ListenerEvent {
    void accept(Object listener);
}
