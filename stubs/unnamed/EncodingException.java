// Stand-in for Firebase encoders' EncodingException: a value that no encoder can write.
package unnamed;

public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
