package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the media engine's HTTP request properties (headers): values, and cache, a
 * snapshot of them that a change clears. Callers change them holding the object's lock.
 */
public final class RequestProperties {
    public Map cache;
    public final HashMap values = new HashMap();
}
