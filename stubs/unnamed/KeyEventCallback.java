package unnamed;

/**
 * Stand-in for the Flutter embedding's key event response: told whether the Dart side handled a key event.
 */
public interface KeyEventCallback {
    void onKeyEventHandled(boolean handled);
}
