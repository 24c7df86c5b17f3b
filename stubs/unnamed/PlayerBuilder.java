package unnamed;

import android.content.Context;

/**
 * Stand-in for the media engine's player builder: built once; loadControl supplies the load
 * control (a ServiceInstance).
 */
public final class PlayerBuilder {
    public boolean built;
    public ValueProvider loadControl;

    public PlayerBuilder(Context context, PlayerBuilderConfig renderersFactory) {
    }
}
