package cz.ixlatia.framework.config;

import cz.ixlatia.domain.repository.ConfigRepository;

/**
 * Both fields are set once in the constructor and never reassigned.
 */
public final class ConfigDependencies {
    public final ConfigRepository configRepository;
    public final cp.b_2 dispatcher;

    public ConfigDependencies(
            final ConfigRepository configRepository,
            final cp.b_2 dispatcher
    ) {
        this.configRepository = configRepository;
        this.dispatcher = dispatcher;
    }
}
