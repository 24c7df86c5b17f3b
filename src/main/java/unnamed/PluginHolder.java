package unnamed;

/**
 * The Firebase core plugin as its channel handlers hold it.
 */
public interface PluginHolder {
}
