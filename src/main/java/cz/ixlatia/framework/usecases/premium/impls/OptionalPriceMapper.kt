/*
 * Unwraps an Optional of Price into its Price, throwing NullPointerException when get returns
 * null.
 */
package cz.ixlatia.framework.usecases.premium.impls

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.Price

object OptionalPriceMapper : (Optional<Price>) -> Price {
    override fun invoke(priceOptional: Optional<Price>): Price {
        return priceOptional.get()!!
    }
}
