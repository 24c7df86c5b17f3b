package unnamed;

import android.os.Message;

/**
 * Stand-in for the media engine's message of a HandlerWrapper: send() delivers it to its handler.
 */
public final class MessageBuilder {
    public Message message;

    public void send() {
        message.sendToTarget();
    }
}
