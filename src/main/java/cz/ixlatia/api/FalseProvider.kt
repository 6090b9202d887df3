package cz.ixlatia.api

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Takes no input; every call gives the injection parameters (false): the OkHttpClient without the cache.
 */
object FalseProvider : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(false)
}
