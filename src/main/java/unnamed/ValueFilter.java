package unnamed;

import java.util.Set;

/**
 * Which stored preferences the Dart side sees, and in what form.
 */
public final class ValueFilter {
    /**
     * A string starting with this prefix holds an encoded string list.
     */
    public static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";

    /**
     * With an allow set, the keys in it; without one, every value of a type the Dart side
     * writes (Boolean, Long, String, Double).
     */
    public static boolean matches(String key, Object value, Set allowSet) {
        if (allowSet != null) {
            return allowSet.contains(key);
        }
        return value instanceof Boolean || value instanceof Long || value instanceof String || value instanceof Double;
    }

    /**
     * A string list decoded by converter; any other value unchanged.
     */
    public static Object convert(Object value, ValueConverter converter) {
        if (value instanceof String && ((String) value).startsWith(LIST_PREFIX)) {
            return converter.decode(((String) value).substring(LIST_PREFIX.length()));
        }
        return value;
    }
}
