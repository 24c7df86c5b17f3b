package unnamed;

import java.util.List;

/**
 * Stand-in for the media engine's playlist parser factory that keeps only the given stream keys;
 * nothing is parsed.
 */
public final class FilteringParserFactory extends LoaderFactory {
    public FilteringParserFactory(LoaderFactory factory, List streamKeys, int kind, boolean unused) {
    }
}
