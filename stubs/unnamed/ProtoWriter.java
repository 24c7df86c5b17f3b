// Stand-in for Firebase encoders' JSON encoder context.
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Writes a value as JSON. Strings, numbers, booleans, null, lists and maps are written as they are;
 * another object by its value encoder (to a value) or its object encoder, else the fallback (to a
 * map of fields); with neither it fails.
 */
public final class ProtoWriter {
    public final Writer writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Function fallbackEncoder;
    public final boolean ignoreNullValues;

    public ProtoWriter(Writer writer, Map objectEncoders, Map valueEncoders, Function fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public ProtoWriter encode(Object value) throws IOException, EncodingException {
        Function valueEncoder = value == null ? null : (Function) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            return encode(valueEncoder.apply(value));
        }
        if (value == null || value instanceof Number || value instanceof Boolean) {
            writer.write(String.valueOf(value));
        } else if (value instanceof String) {
            writer.write(JSONObject.quote((String) value));
        } else if (value instanceof Iterable) {
            String separator = "";
            writer.write('[');
            for (Object item : (Iterable) value) {
                writer.write(separator);
                encode(item);
                separator = ",";
            }
            writer.write(']');
        } else {
            // Arrays are not Iterable and land here; the library writes arrays as JSON arrays and
            // byte arrays as base64.
            Function encoder = (Function) objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            if (encoder == null && !(value instanceof Map)) {
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getName());
            }
            Map<?, ?> fields = (Map) (encoder == null ? value : encoder.apply(value));
            String separator = "";
            writer.write('{');
            for (Map.Entry<?, ?> field : fields.entrySet()) {
                if (field.getValue() != null || !ignoreNullValues) {
                    // Keys go through String.valueOf; the library throws EncodingException for a
                    // non-string key.
                    writer.write(separator + JSONObject.quote(String.valueOf(field.getKey())) + ":");
                    encode(field.getValue());
                    separator = ",";
                }
            }
            writer.write('}');
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
