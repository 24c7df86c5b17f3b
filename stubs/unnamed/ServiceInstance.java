package unnamed;

/**
 * Stand-in for the media engine's load control, as the player builder's supplier gives it.
 */
public interface ServiceInstance {
}
