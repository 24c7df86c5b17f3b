/*
 * Immutable wrapper around one long timestamp value, fixed at construction.
 */
package unnamed;

public final class TimestampHolder {
    public final long timestampUs;

    public TimestampHolder(long timestampUs) {
        this.timestampUs = timestampUs;
    }
}
