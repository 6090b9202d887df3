/*
 * Holds the config streams as configProvider and the AuthManager as auth. Both are public and set
 * once in the constructor, and the class adds no behaviour.
 */
package cz.ixlatia.app.usecases;

import cz.ixlatia.app.auth.AuthManager;
import cz.ixlatia.framework.config.ConfigStreams;

public final class ConfigAuthUseCase {
    public final AuthManager auth;
    public final ConfigStreams configProvider;

    public ConfigAuthUseCase(ConfigStreams configStreams, AuthManager authManager) {
        this.configProvider = configStreams;
        this.auth = authManager;
    }
}
