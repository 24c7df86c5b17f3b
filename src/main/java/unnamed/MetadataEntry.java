package unnamed;

import android.os.Parcelable;

/**
 * A media metadata entry, written to and read from a Parcel.
 */
public interface MetadataEntry extends Parcelable {
}
