package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the media item's local configuration: the uri, its MIME type (null: from the
 * content) and the stream keys (none).
 */
public final class MediaItemSpec {
    public final Uri uri;
    public final String mimeType;
    public final List streamKeys = Collections.emptyList();

    public MediaItemSpec(Uri uri, String mimeType, Headers headers) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
