/*
 * Contract for turning an original name into a generated file name.
 */
package app.cache.disk;

public interface FileNameGenerator {
    String generate(String originalName);
}
