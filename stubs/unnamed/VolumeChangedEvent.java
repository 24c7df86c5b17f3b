package unnamed;

/**
 * Stand-in for the media engine's event telling each player listener the new volume.
 */
public final class VolumeChangedEvent implements ListenerEvent {
    public final float volume;

    public VolumeChangedEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public void accept(Object listener) {
        ((PlayerListener) listener).onVolumeChanged(volume);
    }
}
