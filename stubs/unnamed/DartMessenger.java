package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's binary messenger. The Dart side does not exist: messages that
 * the Dart side sends are routed by channel name to the registered handlers, and the messages that
 * the app sends to the Dart side are recorded in sent, each as {channel, message}.
 */
public final class DartMessenger {
    public final Map<String, MessageHandler> handlers = new HashMap<>();
    public final List<Object[]> sent = new ArrayList<>();

    public void setMessageHandler(String channel, MessageHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * The app sends a message to the Dart side; nothing answers it.
     */
    public synchronized void send(String channel, Object message, ReplyChannel reply) {
        sent.add(new Object[]{channel, message});
    }

    /**
     * The Dart side sends a message; the reply is null when no handler is registered.
     */
    public void handleMessageFromDart(String channel, Object message, ReplyChannel reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
