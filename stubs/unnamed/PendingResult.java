package unnamed;

import java.util.Arrays;
import java.util.Collections;

/**
 * Stand-in for the Flutter embedding's result of a method channel: it sends the answer back as
 * the reply to the call, [result] on success, [code, message, details] on error, null when the
 * method is not implemented.
 */
public final class PendingResult implements MethodResult {
    public final ReplyChannel reply;

    public PendingResult(ReplyChannel reply) {
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(Collections.singletonList(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(Arrays.asList(code, message, details));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
