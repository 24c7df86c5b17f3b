package unnamed;

import java.util.Arrays;
import java.util.Collections;

/**
 * The answer to one Firebase core call: success replies [result], error replies
 * [code, message, details]. kind names the call (5 initializeApp, 3 initializeCore,
 * 4 optionsFromResource); all reply alike.
 */
public final class ReplyCallback {
    public final ReplyChannel reply;
    public final int kind;

    public ReplyCallback(ReplyChannel reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void success(Object result) {
        reply.reply(Collections.singletonList(result));
    }

    public void error(Throwable error) {
        reply.reply(error instanceof ChannelError e
                ? Arrays.asList(e.code, e.getMessage(), e.details)
                : Arrays.asList(error.toString(), error.getClass().getSimpleName(), "Cause: " + error.getCause()));
    }
}
