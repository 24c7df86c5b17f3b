package unnamed;

import java.util.Map;

/**
 * Stand-in for the Flutter embedding's method call: a method name and its arguments.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The value under key when the arguments are a map; null when they are null.
     */
    public Object argument(String key) {
        return arguments == null ? null : ((Map) arguments).get(key);
    }
}
