package unnamed;

/**
 * Stand-in for the media engine's converter of a seek time in us to a stream position.
 */
public interface PositionMapper {
    long clampPosition(long timeUs);
}
