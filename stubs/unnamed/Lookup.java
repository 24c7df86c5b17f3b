package unnamed;

/**
 * Stand-in for stateless parts of the media engine and the plugins, told apart by kind: 16 the
 * load error handling policy, 0 the composite loader factory, 20 FilePickerMode's factory.
 */
public final class Lookup {
    public final int kind;

    public Lookup(int kind) {
        this.kind = kind;
    }
}
