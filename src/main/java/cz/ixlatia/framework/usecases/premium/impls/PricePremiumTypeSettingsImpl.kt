/*
 * Reads and writes the price premium type stored on the premium repository, so
 * PricePremiumTypeHolder callers share that single repository property.
 */
package cz.ixlatia.framework.usecases.premium.impls

import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.repository.PremiumRepository
import cz.ixlatia.framework.usecases.premium.PricePremiumTypeHolder

class PricePremiumTypeSettingsImpl(
    private val repository: PremiumRepository
) : PricePremiumTypeHolder {
    /**
     * Reads the property once at construction and discards the value.
     */
    init {
        repository.pricePremiumType
    }

    /**
     * Throws NullPointerException when the repository holds no type.
     */
    override fun getPricePremiumType(): PricePremiumType = repository.pricePremiumType!!
    override fun setPricePremiumType(type: PricePremiumType) { repository.pricePremiumType = type }
}
