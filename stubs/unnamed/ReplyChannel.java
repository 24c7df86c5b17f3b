package unnamed;

/**
 * Stand-in for the Flutter embedding's message reply: receives the answer to one message.
 */
public interface ReplyChannel {
    void reply(Object reply);
}
