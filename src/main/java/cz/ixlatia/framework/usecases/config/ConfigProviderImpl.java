/*
 * Implements ConfigStreams by passing each call straight to the ConfigRepository given at
 * construction. The premium module, senior module and customer care streams come back as the
 * repository's own Observables, with no mapping, caching or scheduling added here.
 */
package cz.ixlatia.framework.usecases.config;

import cz.ixlatia.domain.model.config.CustomerCare;
import cz.ixlatia.domain.model.config.Module;
import cz.ixlatia.domain.repository.ConfigRepository;
import cz.ixlatia.framework.config.ConfigStreams;

import io.reactivex.Observable;

public final class ConfigProviderImpl implements ConfigStreams {

    /**
     * The only source for all three config streams.
     */
    public final ConfigRepository configRepository;

    public ConfigProviderImpl(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final Observable<Module.PremiumModule> getPremiumConfig() {
        return configRepository.getPremiumConfig();
    }

    @Override
    public final Observable<Module.SeniorModule> getSeniorClubConfig() {
        return configRepository.getSeniorClubConfig();
    }

    @Override
    public final Observable<CustomerCare> getCustomerCareConfig() {
        return configRepository.getCustomerCareConfig();
    }
}
