package unnamed;

/**
 * Stand-in for a data-transport / media library holder.
 * Holds the object that does the work for its owner: the encoder registry of the data transport,
 * or the data source factory that the HLS factory wraps.
 */
public final class EncoderConfig {
    public final Object registry;

    public EncoderConfig(Object registry) {
        this.registry = registry;
    }
}
