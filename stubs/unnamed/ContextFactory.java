package unnamed;

import android.content.Context;

/**
 * Stand-in for the media engine's codec adapter factory (kind 11); there are no codecs.
 */
public final class ContextFactory {
    public ContextFactory(int kind, Context context) {
    }
}
