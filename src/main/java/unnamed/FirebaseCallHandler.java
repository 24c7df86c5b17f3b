/*
 * Answers platform-channel messages by starting Firebase work on a background pool, with the
 * branch chosen by kind. Every branch follows the same path. It wraps the reply in a ReplyCallback
 * with a branch-specific tag and casts pluginHolder to FirebaseHandler. It then creates a
 * TaskCompletionSource, submits a task that receives the handler's context and that source to
 * FlutterFirebasePlugin.cachedThreadPool, and passes the same source with the callback to
 * FirebaseHandler.complete. Only kind 0 reads the message: a list holding an app name and an
 * AppOptions.
 */
package unnamed;

import android.content.Context;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.List;

public final class FirebaseCallHandler implements MessageHandler {

    public final PluginHolder pluginHolder;

    /**
     * Fixed at construction; 0 and 1 pick their own branches, and any other value falls to the
     * default branch.
     */
    public final int kind;

    public FirebaseCallHandler(PluginHolder pluginHolder, int kind) {
        this.kind = kind;
        this.pluginHolder = pluginHolder;
    }

    @Override
    public final void onMessage(Object object, final ReplyChannel reply) {
        switch (kind) {
            case 0: {
                // Each getClass call throws NullPointerException on a null message or null list
                // element before the casts run. A list shorter than two throws
                // IndexOutOfBoundsException.
                object.getClass();
                List args = (List) object;

                Object first = args.get(0);
                first.getClass();
                final String appName = (String) first;

                Object second = args.get(1);
                second.getClass();
                final AppOptions appOptions = (AppOptions) second;

                final ReplyCallback callback = new ReplyCallback(reply, 5);

                // Throws ClassCastException if the holder given at construction is not a
                // FirebaseHandler.
                FirebaseHandler firebase = (FirebaseHandler) pluginHolder;
                firebase.getClass();
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                final Context context = firebase.context;
                FlutterFirebasePlugin.cachedThreadPool.execute(new InitTask(context, appOptions, appName, taskCompletionSource, firebase, 1));
                // The pool task and complete share one TaskCompletionSource: the task receives the
                // source and complete receives the callback, so the reply goes out through the
                // source.
                FirebaseHandler.complete(taskCompletionSource, callback);
                return;
            }
            case 1: {
                final ReplyCallback callback = new ReplyCallback(reply, 3);

                FirebaseHandler firebase = (FirebaseHandler) pluginHolder;
                firebase.getClass();
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                final Context context = firebase.context;
                // FirebaseTask is built with the handler before the source here and after it in
                // the default branch; the argument order selects different constructors.
                FlutterFirebasePlugin.cachedThreadPool.execute(new FirebaseTask(context, firebase, taskCompletionSource));
                FirebaseHandler.complete(taskCompletionSource, callback);
                return;
            }
            default: {
                final ReplyCallback callback = new ReplyCallback(reply, 4);

                FirebaseHandler firebase = (FirebaseHandler) pluginHolder;
                firebase.getClass();
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                final Context context = firebase.context;
                FlutterFirebasePlugin.cachedThreadPool.execute(new FirebaseTask(context, taskCompletionSource, firebase));
                FirebaseHandler.complete(taskCompletionSource, callback);
            }
        }
    }
}
