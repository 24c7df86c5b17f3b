/*
 * Parcelable creator shared by two types: kind 28 rebuilds a SlowMotionData from a parcelled list,
 * and any other kind rebuilds a SlowMotionSegment.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads parcelled objects back, by kind: 28 SlowMotionData (its segment list), 29 SlowMotionSegment.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 28) {
            ArrayList segments = new ArrayList();
            // The segment class's loader lets readList recreate SlowMotionSegment entries.
            in.readList(segments, SlowMotionSegment.class.getClassLoader());
            return new SlowMotionData(segments);
        }
        // Reads startTime, then endTime, in the order writeToParcel writes them.
        return new SlowMotionSegment(in.readLong(), in.readLong());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 28 ? new SlowMotionData[size] : new SlowMotionSegment[size];
    }
}
