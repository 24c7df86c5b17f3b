/*
 * Immutable parcelable pair of times that compares by value and is rebuilt by IndexedCreator kind
 * 29.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stretch of slow-motion video, from startTime to endTime (milliseconds).
 */
public final class SlowMotionSegment implements Parcelable {
    public static final Parcelable.Creator<SlowMotionSegment> CREATOR = new IndexedCreator(29);
    public final long startTime;
    public final long endTime;

    public SlowMotionSegment(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SlowMotionSegment && ((SlowMotionSegment) other).startTime == startTime
                && ((SlowMotionSegment) other).endTime == endTime;
    }

    @Override
    public int hashCode() {
        // Equal segments hash alike: for example, times 1 and 2 give 31*1+2 = 33.
        return 31 * Long.hashCode(startTime) + Long.hashCode(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // startTime must stay first, because the creator reads the two longs by position.
        out.writeLong(startTime);
        out.writeLong(endTime);
    }
}
