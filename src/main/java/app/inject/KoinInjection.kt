/*
 * Looks up an instance registered in the global Koin container by its Java class.
 */
package app.inject

import org.koin.core.context.GlobalContext

object KoinInjection {

    @JvmStatic
    fun <T> inject(cls: Class<*>): T {
        val kClass = cls.kotlin
        val koin = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        // The cast is unchecked, so a wrong T fails where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return koin.get<Any>(kClass, null, null) as T
    }
}
