package cz.ixlatia.framework.usecases.config;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.ConfigRepository;

/**
 * Pairs a ConfigRepository with a ContextSource as public final fields, both assigned once in the
 * constructor, with no methods of its own.
 */
public final class ConfigLoader {

    public final ConfigRepository configRepository;
    public final ContextSource dispatchers;

    public ConfigLoader(ConfigRepository configRepository, ContextSource dispatchers) {
        this.configRepository = configRepository;
        this.dispatchers = dispatchers;
    }
}
