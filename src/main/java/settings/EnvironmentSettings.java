package settings;

import no.mivarex.common.environment.Environment;

/**
 * The environment whose servers the app talks to; it starts at PROD.
 */
public class EnvironmentSettings {
    private volatile Environment environment = Environment.PROD;

    public Environment getEnvironment() {
        return environment;
    }
}
