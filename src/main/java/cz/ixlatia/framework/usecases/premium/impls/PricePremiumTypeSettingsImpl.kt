package cz.ixlatia.framework.usecases.premium.impls

import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.repository.PremiumRepository
import cz.ixlatia.framework.usecases.premium.PricePremiumTypeHolder

class PricePremiumTypeSettingsImpl(
    private val repository: PremiumRepository
) : PricePremiumTypeHolder {
    /**
     * The result is discarded, so the first repository read happens at construction.
     */
    init {
        repository.getPricePremiumType()
    }

    /**
     * No caching: every get and set goes straight to the repository.
     */
    override var pricePremiumType: PricePremiumType
        get() = repository.getPricePremiumType()
        set(value) = repository.setPricePremiumType(value)
}
