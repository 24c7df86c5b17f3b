package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's video player: it owns the player channel "com.pritaren.tv/player", the player and its
 * texture, and sends the player's events to the Dart side as method "event" with a map.
 */
public final class VideoPlayerHost {
    public final Context context;
    public final FlutterEngine engine;
    public final HostChannel channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicInteger pendingCount = new AtomicInteger();
    public PlayerSetupTask pendingOpen;
    public ExoPlayerWrapper player;
    public boolean surfaceAttached;
    public TextureRegistry.TextureEntry textureEntry;
    /**
     * Attaches the texture's surface to the player again once the main thread runs.
     */
    public final Runnable attachRunnable = () -> {
        if (player != null) {
            player.setVideoSurface(getTextureEntry().getSurface());
        }
    };

    /**
     * The owner of the audio focus that setAudioFocus requests, so that abandoning it matches.
     */
    public final AudioManager.OnAudioFocusChangeListener focusOwner = change -> { };

    public VideoPlayerHost(Context context, FlutterEngine engine) {
        this.context = context;
        this.engine = engine;
        this.channel = new HostChannel(engine.messenger, "com.pritaren.tv/player");
        channel.setMethodCallHandler(new ChannelDispatcher(8, this));
    }

    public TextureRegistry.TextureEntry getTextureEntry() {
        if (textureEntry == null) {
            textureEntry = engine.textures.createSurfaceTexture();
        }
        return textureEntry;
    }

    public void setAudioFocus(boolean focus) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (focus) {
            audioManager.requestAudioFocus(focusOwner, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } else {
            audioManager.abandonAudioFocus(focusOwner);
        }
    }

    public void emit(KeyValuePair... pairs) {
        handler.post(() -> channel.invokeMethod("event", Maps.mapOf(pairs), null));
    }
}
