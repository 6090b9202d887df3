package cz.ixlatia.framework.usecases.mealVouchers;

import cz.ixlatia.domain.repository.ConfigRepository;

/**
 * Holds only the config repository. Unlike its neighbours, it stores no context source.
 */
public final class MealVoucherConfigUseCase {

    public final ConfigRepository configRepository;

    public MealVoucherConfigUseCase(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }
}
