/*
 * A Koin module that registers one shared LocaleInterceptor for injection.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.LocaleInterceptor
import org.koin.dsl.module

val networkModule = module {
    single { LocaleInterceptor() }
}
