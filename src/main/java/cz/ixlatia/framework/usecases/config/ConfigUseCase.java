/*
 * Pairs a ConfigRepository with a ContextSource, which the constructor stores as dispatchers. No
 * method here acts on either field.
 */
package cz.ixlatia.framework.usecases.config;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.ConfigRepository;

public final class ConfigUseCase {

    public final ConfigRepository configRepository;
    public final ContextSource dispatchers;

    public ConfigUseCase(ConfigRepository configRepository, ContextSource contextSource) {
        this.configRepository = configRepository;
        this.dispatchers = contextSource;
    }
}
