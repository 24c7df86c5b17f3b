package unnamed;

/**
 * Stand-in for the Flutter embedding's handler of the messages sent to one channel.
 */
public interface MessageHandler {
    void onMessage(Object message, ReplyChannel reply);
}
