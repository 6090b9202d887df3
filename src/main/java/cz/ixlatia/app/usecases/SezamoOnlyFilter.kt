package cz.ixlatia.app.usecases

import cz.ixlatia.common.configproviders.Market
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

/**
 * Either returns the input unchanged or an empty Optional; the content is never altered.
 */
public object SezamoOnlyFilter : Function1<Optional<String>, Optional<String>> {
    override fun invoke(p1: Optional<String>): Optional<String> {
        // The value is kept only for the markets listed here.
        return if (Market.SEZAMO !in arrayOf(Market.CZECH)) null.toOptional() else p1
    }
}
