/*
 * Turns the repository's meal vouchers module stream into a MealVouchersConfig stream by passing
 * each emitted module through MealVouchersConfigMapper.
 */
package cz.ixlatia.framework.usecases.mealVouchers;

import cz.ixlatia.domain.repository.ConfigRepository;

public final class MealVoucherConfigUseCase {

    public final ConfigRepository configRepository;

    public MealVoucherConfigUseCase(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    /** The meal vouchers module's config, following the app config. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Observable<cz.ixlatia.domain.model.mealVouchers.MealVouchersConfig> invoke() {
        // Each invoke call builds a new mapped Observable. Nothing is mapped until that Observable
        // is subscribed.
        return configRepository.getMealVouchersModule().map(module -> MealVouchersConfigMapper.INSTANCE.invoke(module));
    }
}
