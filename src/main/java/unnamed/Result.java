package unnamed;

/**
 * The outcome that a callback receives: a value, or a Failure holding the error. It stands in for
 * kotlin.Result, whose boxing Java cannot call.
 */
public final class Result {
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    /**
     * The value itself: like Kotlin's inline class, it is boxed only by box_impl.
     */
    public static Object constructor_impl(Object value) {
        return value;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
