package androidx.window.sidecar;

/**
 * Stand-in for the device maker's sidecar implementation; no member of it is called.
 */
public interface SidecarInterface {
}
