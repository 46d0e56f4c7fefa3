package app.util;

/**
 * A simple interface for cancelable execution
 */
public interface Cancelable {
    /**
     * Implementations decide whether repeated calls are allowed.
     */
    void cancel();
}
