package unnamed;

/**
 * Stand-in for the media engine's subtitle cue; text is null for a cue without text.
 */
public final class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
