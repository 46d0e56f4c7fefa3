/*
 * Holds one Environment2 value fixed at construction; AppModule reads it to name the preferences
 * file.
 */
package app.config;

public class EnvironmentConfig {

    private Environment2 environment;

    public EnvironmentConfig(Environment2 environment) {
        this.environment = environment;
    }

    public Environment2 getEnvironment() {
        return environment;
    }

}
