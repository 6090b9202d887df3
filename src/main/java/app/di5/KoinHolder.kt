package app.di5

import org.koin.core.context.GlobalContext

object KoinHolder {

    val koinApplicationLocal = androidx.compose.runtime.compositionLocalOf(
        CurrentKoinApplicationGetter
    )

    val koinLocal = androidx.compose.runtime.compositionLocalOf(
        KoinApplicationGetter
    )

    private object CurrentKoinApplicationGetter : () -> Any? {

        // Both getters throw IllegalStateException while Koin is not started: a value read before
        // the Koin application starts fails.
        override fun invoke() = GlobalContext.getOrNull()
            ?: error("KoinApplication has not been started")
    }

    private object KoinApplicationGetter : () -> Any? {

        override fun invoke() = (GlobalContext.getOrNull()
            ?: error("KoinApplication has not been started"))
            .a.d
    }
}
