/*
 * Parses version strings into ApiVersion with one regular expression.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionParser {
    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(?:-(.+))?");

    /**
     * Reads "major.minor.patch[-description]"; null for any other text.
     */
    public static ApiVersion parse(String text) {
        Matcher m = VERSION.matcher(text);
        if (!m.matches()) {
            return null;
        }
        // A number beyond int range makes parseInt throw NumberFormatException.
        return new ApiVersion(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                m.group(4) == null ? "" : m.group(4));
    }
}
