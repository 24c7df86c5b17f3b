// Stand-in for the data transport's reader of the log response.
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The response's nextRequestWaitMillis (a number or a numeric string); a response without it fails.
 */
public final class JsonReader {
    public final long nextRequestWaitMillis;

    private JsonReader(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static JsonReader parse(Reader reader) throws IOException {
        StringWriter text = new StringWriter();
        reader.transferTo(text);
        try {
            return new JsonReader(new JSONObject(text.toString()).getLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
