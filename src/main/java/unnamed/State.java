package unnamed;

/**
 * A state that is not completed yet; ActiveState is one.
 */
public interface State {
}
