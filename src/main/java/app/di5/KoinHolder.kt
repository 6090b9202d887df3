package app.di5

import androidx.compose.runtime.l0_2
import cz.ixlatia.app.usecases.user.UserUseCaseFactory

object KoinHolder {

    val koinApplicationLocal = l0_2.c(
        CurrentKoinApplicationGetter
    )

    val koinLocal = l0_2.c(
        KoinApplicationGetter
    )

    private object CurrentKoinApplicationGetter : () -> Any? {

        // Both getters throw IllegalStateException while UserUseCaseFactory.koinApplication is
        // null. A value read before the Koin application starts fails.
        override fun invoke() = UserUseCaseFactory.koinApplication
            ?: error("KoinApplication has not been started")
    }

    private object KoinApplicationGetter : () -> Any? {

        override fun invoke() = (UserUseCaseFactory.koinApplication
            ?: error("KoinApplication has not been started"))
            .a.d
    }
}
