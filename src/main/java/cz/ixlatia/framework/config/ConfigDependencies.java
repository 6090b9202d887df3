/*
 * Holds a ConfigRepository and an app.coroutine.context.ContextSource together, both set once by
 * the constructor and exposed as public final fields.
 */
package cz.ixlatia.framework.config;

import cz.ixlatia.domain.repository.ConfigRepository;

public final class ConfigDependencies {
    public final ConfigRepository configRepository;
    public final app.coroutine.context.ContextSource dispatcher;

    public ConfigDependencies(
            final ConfigRepository configRepository,
            final app.coroutine.context.ContextSource dispatcher
    ) {
        this.configRepository = configRepository;
        this.dispatcher = dispatcher;
    }
}
