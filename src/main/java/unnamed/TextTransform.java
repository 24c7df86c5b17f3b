package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Text transform for joinToString; kind 4 keeps each entry as it is.
 */
public final class TextTransform implements Function1 {
    public final int kind;

    public TextTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        return text;
    }
}
