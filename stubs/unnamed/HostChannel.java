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
        // Unlike Flutter, a null handler is wrapped here instead of clearing the channel.
        messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall((MethodCall) message, new PendingResult(reply)));
    }
}
