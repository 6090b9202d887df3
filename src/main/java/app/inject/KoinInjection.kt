package app.inject

import cz.ixlatia.app.usecases.user.UserUseCaseFactory
import et.b_2

object KoinInjection {

    @b_2
    fun <T> inject(cls: Class<*>): T {
        val kClass = cls.kotlin
        // Throws IllegalStateException if Koin was never started.
        val koin = UserUseCaseFactory.koin
            ?: throw IllegalStateException("KoinApplication has not been started")
        // The cast is unchecked, so a wrong T fails later at the caller.
        @Suppress("UNCHECKED_CAST")
        return koin.a.d.a(null, kClass, null) as T
    }
}
