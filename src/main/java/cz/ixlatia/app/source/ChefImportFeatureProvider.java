/*
 * Answers the cart's chef-import feature check by asking ConfigRepository on every call; this
 * class caches no value of its own.
 */
package cz.ixlatia.app.source;

import app.cart.ChefImportFeature;
import cz.ixlatia.domain.repository.ConfigRepository;

public final class ChefImportFeatureProvider implements ChefImportFeature {

    public final ConfigRepository configRepository;

    public ChefImportFeatureProvider(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final boolean isChefImportEnabled() {
        return configRepository.getChefImportFeatureEnabled();
    }
}
