/*
 * Keeps an ordered list of slow-motion segments as a parcelable metadata entry, and the
 * constructor refuses any list whose segments overlap or run backwards in time; equality, hashing
 * and text output all come from that list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.common.base.Preconditions;

public final class SlowMotionData implements MetadataEntry {
	public static final Parcelable.Creator<SlowMotionData> CREATOR = new IndexedCreator(28);
	public final ArrayList segments;

	public SlowMotionData(ArrayList segments) {
		this.segments = segments;

		boolean isOutOfSequence = false;
		// An empty list or a single segment skips the loop and always passes.
		if (!segments.isEmpty()) {
			long prevEndTime = ((SlowMotionSegment) segments.get(0)).endTime;
			for (int i = 1; i < segments.size(); i++) {
				// A segment may start exactly where the previous one ends, so [0,100] then
				// [100,200] passes, while [0,100] then [50,150] fails.
				if (((SlowMotionSegment) segments.get(i)).startTime >= prevEndTime) {
					prevEndTime = ((SlowMotionSegment) segments.get(i)).endTime;
				} else {
					isOutOfSequence = true;
					break;
				}
			}
		}
		boolean inSequence = !isOutOfSequence;
		// Throws IllegalArgumentException for out-of-order segments.
		Preconditions.checkArgument(inSequence);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			if (other != null) {
				Class otherClass = other.getClass();
				if (SlowMotionData.class == otherClass) {
					SlowMotionData that = (SlowMotionData) other;
					return this.segments.equals(that.segments);
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		return this.segments.hashCode();
	}

	@Override
	public final String toString() {
		return "SlowMotion: segments=" + this.segments;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		out.writeList(this.segments);
	}
}
