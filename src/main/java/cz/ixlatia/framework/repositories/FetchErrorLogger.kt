/*
 * Logs a throwable at verbose level through Timber, for use as an error callback.
 */
package cz.ixlatia.framework.repositories

object FetchErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.Forest.v(throwable)
    }
}
