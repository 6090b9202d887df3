/*
 * Holds a ConfigRepository, a SystemRepository and a ContextSource as public final fields, each
 * set once by the constructor. No method here acts on them.
 */
package cz.ixlatia.framework.usecases.config;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.ConfigRepository;
import cz.ixlatia.domain.repository.SystemRepository;

public final class ConfigDependencies {

    public final ConfigRepository configRepository;

    public final SystemRepository systemRepository;
    public final ContextSource dispatchers;

    public ConfigDependencies(ConfigRepository configRepository, SystemRepository systemRepository, ContextSource contextSource) {
        this.configRepository = configRepository;
        this.systemRepository = systemRepository;
        this.dispatchers = contextSource;
    }
}
