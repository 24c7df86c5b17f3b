package unnamed;

/**
 * Stand-in for the media engine's shuffle order over the playlist's sources; the player has no
 * shuffle mode, so only its length matters.
 */
public final class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    public ShuffleOrder withSize(int length) {
        return new ShuffleOrder(length);
    }
}
