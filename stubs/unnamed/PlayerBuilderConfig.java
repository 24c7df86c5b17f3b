package unnamed;

import android.content.Context;

/**
 * Stand-in for the media engine's renderers factory settings; there are no renderers.
 */
public final class PlayerBuilderConfig {
    public Context context;
    public ContextFactory factory;
    public int rendererMode;
}
