/*
 * Four modes with fixed integer codes 0 to 3, plus one shared Lookup instance.
 */
package unnamed;

public enum FilePickerMode {
    OPEN(0),
    OPEN_MULTIPLE(1),
    SAVE(2),
    UNKNOWN(3);

    public static final Lookup FACTORY = new Lookup(20);
    public final int code;

    FilePickerMode(int code) {
        this.code = code;
    }
}
