/*
 * Exposes a ConfigRepository under the cart's ConfigSource interface; the repository given to the
 * constructor is the only state kept.
 */
package cz.ixlatia.app.source;

import app.cart.ConfigSource;
import cz.ixlatia.app.user.UserRepository2;
import cz.ixlatia.domain.repository.ConfigRepository;

public final class ConfigRepositoryHolder implements ConfigSource {

    public final ConfigRepository configRepository;

    public ConfigRepositoryHolder(ConfigRepository configRepository, UserRepository2 userRepository) {
        this.configRepository = configRepository;
    }

}
