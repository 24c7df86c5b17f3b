package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Stand-in for the Flutter engine's texture registry: each entry has an id and a surface that
 * a player can draw into.
 */
public final class TextureRegistry {
    public long nextId;

    public TextureEntry createSurfaceTexture() {
        return new TextureEntry(nextId++, new Surface(new SurfaceTexture(false)));
    }

    public static final class TextureEntry {
        public final long id;
        public final Surface surface;

        public TextureEntry(long id, Surface surface) {
            this.id = id;
            this.surface = surface;
        }

        public long id() {
            return id;
        }

        public Surface getSurface() {
            return surface;
        }
    }
}
