package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Maps {
    /**
     * The pairs as a map in their order; a later pair replaces an earlier one with the same key.
     */
    public static Map<String, Object> mapOf(KeyValuePair... pairs) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (KeyValuePair pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
