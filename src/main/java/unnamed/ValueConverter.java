package unnamed;

import java.util.List;

/**
 * Turns a stored string back into the string list it encodes.
 */
public interface ValueConverter {
    List decode(String encoded);
}
