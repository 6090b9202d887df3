/*
 * Provides Compose composition locals whose defaults, used when no value is provided, come from
 * UserUseCaseFactory.koinApplication. One default is the Koin application itself and the other is
 * its root scope. Both throw IllegalStateException if no application has been started.
 */
package app.di5

import androidx.compose.runtime.compositionLocalOf
import cz.ixlatia.app.usecases.user.UserUseCaseFactory
import org.koin.core.annotation.KoinInternalApi

object KoinHolder {

    val koinApplicationLocal = compositionLocalOf(defaultFactory =
        CurrentKoinApplicationGetter
    )

    val koinLocal = compositionLocalOf(defaultFactory =
        KoinApplicationGetter
    )

    private object CurrentKoinApplicationGetter : () -> Any? {

        override fun invoke() = UserUseCaseFactory.koinApplication
            ?: error("KoinApplication has not been started")
    }

    @OptIn(KoinInternalApi::class)
    private object KoinApplicationGetter : () -> Any? {

        override fun invoke() = (UserUseCaseFactory.koinApplication
            ?: error("KoinApplication has not been started"))
            .koin.scopeRegistry.rootScope
    }
}
