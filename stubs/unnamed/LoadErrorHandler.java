package unnamed;

/**
 * Stand-in for the media engine's progressive extractor factory over an extractors factory;
 * nothing is extracted.
 */
public final class LoadErrorHandler {
    public LoadErrorHandler(int kind, Counter extractorsFactory) {
    }
}
