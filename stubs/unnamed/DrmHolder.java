package unnamed;

/**
 * Stand-in for the media item's live configuration (no live settings).
 */
public final class DrmHolder {
    public DrmHolder(CustomKeyHolder builder) {
    }
}
