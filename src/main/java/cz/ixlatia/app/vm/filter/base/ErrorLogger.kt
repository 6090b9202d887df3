/*
 * Logs a throwable at verbose level through Timber.
 */
package cz.ixlatia.app.vm.filter.base

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) = Timber.Forest.v(e)
}
