/*
 * An owner implements tearDown to release whatever its scope holds.
 */
package app.lifecycle;

public interface Scope<T> {
    void tearDown();
}
