package unnamed;

/**
 * A version major.minor.patch with an optional description.
 */
public final class ApiVersion {
    /**
     * The version when none is known: 0.0.0.
     */
    public static final ApiVersion DEFAULT = new ApiVersion(0, 0, 0, "");

    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public ApiVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }
}
