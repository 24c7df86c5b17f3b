package unnamed;

/**
 * Stand-in for two parts of a media item the engine's builders use, told apart by kind: 26 the
 * clipping configuration builder, 0 (DEFAULT) the DRM session manager of a player without DRM.
 */
public final class MetadataProvider {
    public static final MetadataProvider DEFAULT = new MetadataProvider(0);
    public final int kind;

    public MetadataProvider(int kind) {
        this.kind = kind;
    }
}
