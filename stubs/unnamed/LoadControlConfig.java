package unnamed;

import com.google.common.base.Preconditions;

/**
 * Stand-in for the media engine's load control: how much media to buffer; nothing is buffered.
 */
public final class LoadControlConfig implements ServiceInstance {
    public LoadControlConfig(BufferAllocator allocator, int minBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs) {
    }

    public static void assertGreaterOrEqual(int value1, int value2, String name1, String name2) {
        Preconditions.checkArgument(value1 >= value2, name1 + " cannot be less than " + name2);
    }
}
