package unnamed;

/**
 * Stand-in for the media engine's buffer allocator.
 */
public final class BufferAllocator {
}
