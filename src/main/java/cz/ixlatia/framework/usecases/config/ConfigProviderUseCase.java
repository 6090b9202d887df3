/*
 * Keeps a ConfigStreams as configProvider and a ContextSource as dispatchers, both set once by the
 * constructor, with no methods.
 */
package cz.ixlatia.framework.usecases.config;

import app.coroutine.context.ContextSource;
import cz.ixlatia.framework.config.ConfigStreams;

public final class ConfigProviderUseCase {
    public final ConfigStreams configProvider;
    public final ContextSource dispatchers;

    public ConfigProviderUseCase(ConfigStreams configStreams, ContextSource contextSource) {
        this.configProvider = configStreams;
        this.dispatchers = contextSource;
    }
}
