package cz.ixlatia.api

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Takes no arguments; each call gives the injection parameters (true): the OkHttpClient with the cache.
 */
object TrueSupplier : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(true)
}
