// Stand-in for Firebase encoders' JSON encoder registry: the encoders by class (each a Function).
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class EncoderRegistry {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Function fallbackEncoder;
    public final boolean ignoreNullValues;

    public EncoderRegistry(Map objectEncoders, Map valueEncoders, Function fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
