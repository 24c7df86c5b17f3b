package unnamed;

/**
 * Stand-in for the media item's live configuration builder (no live settings).
 */
public final class CustomKeyHolder {
}
