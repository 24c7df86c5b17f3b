package unnamed;

/**
 * Stand-in for the media engine's HLS playlist parser factory; nothing is parsed.
 */
public class LoaderFactory {
}
