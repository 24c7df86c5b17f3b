package unnamed;

/**
 * Stand-in for the Flutter embedding's method channel handler.
 */
public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
