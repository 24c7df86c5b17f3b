package unnamed;

/**
 * Stand-in for the Flutter engine: its messenger and its texture registry.
 */
public final class FlutterEngine {
    public final DartMessenger messenger = new DartMessenger();
    public final TextureRegistry textures = new TextureRegistry();
}
