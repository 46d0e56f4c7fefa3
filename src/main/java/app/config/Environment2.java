/*
 * Lists the environments; fromName returns the constant with that exact name, or null when the
 * name is null or matches none.
 */
package app.config;

public enum Environment2 {
    PROD, STAGING, DUSTY, TEST, COMPOSE;

    public static Environment2 fromName(String name) {
        try {
            return Environment2.valueOf(name);
        } catch (Exception e) {
            return null;
        }
    }
}
