package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the media engine's codec info: a codec for mimeType that decodes exactly the
 * given formats.
 */
public final class PendingDataRequest {
    public final String mimeType;
    public final TrackFormat[] formats;

    public PendingDataRequest(String mimeType, TrackFormat... formats) {
        this.mimeType = mimeType;
        this.formats = formats;
    }

    public boolean isSupported(TrackFormat format, boolean checkPerformance) {
        return Arrays.asList(formats).contains(format);
    }
}
