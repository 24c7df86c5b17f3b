package unnamed;

import android.os.Handler;

/**
 * Stand-in for the media engine's handler wrapper: builds messages for its handler.
 */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static MessageBuilder obtainMessageBuilder() {
        return new MessageBuilder();
    }

    public MessageBuilder obtainMessage(int what, Object obj) {
        MessageBuilder builder = obtainMessageBuilder();
        builder.message = handler.obtainMessage(what, obj);
        return builder;
    }
}
