/*
 * Holds a class name, a full name made by prepending a prefix to the given name, and an enabled
 * flag. The two shorter constructors fix the prefix to the Flutter embedding Android package.
 */
package unnamed;

public final class ChannelEntry {
    public final String className;
    public final String fullName;
    public final boolean enabled;

    public ChannelEntry(String className, String name, boolean enabled, String prefix) {
        this.className = className;
        this.fullName = prefix.concat(name);
        this.enabled = enabled;
    }

    public ChannelEntry(String className, String name) {
        this(className, name, true, "io.flutter.embedding.android.");
    }

    public ChannelEntry(String className, int marker, String name) {
        this(className, name, false, "io.flutter.embedding.android.");
    }
}
