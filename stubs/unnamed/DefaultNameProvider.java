package unnamed;

/**
 * Stand-in for the media engine's codec lookup: the other MIME type whose codec can decode a
 * format (E-AC-3 JOC with an E-AC-3 codec), or null.
 */
public final class DefaultNameProvider {
    public static String alternativeMimeType(TrackFormat format) {
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }
}
