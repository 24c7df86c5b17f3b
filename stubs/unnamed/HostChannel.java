package unnamed;

/**
 * Stand-in for the Flutter embedding's method channel on a messenger.
 */
public final class HostChannel {
    public final DartMessenger messenger;
    public final String name;

    public HostChannel(DartMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, ReplyChannel callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, (message, reply) -> {
            PendingResult result = new PendingResult(reply);
            try {
                handler.onMethodCall((MethodCall) message, result);
            } catch (RuntimeException e) {
                // As the embedding does: a handler's exception becomes the call's error reply.
                result.error("error", e.getMessage(), null);
            }
        });
    }
}
