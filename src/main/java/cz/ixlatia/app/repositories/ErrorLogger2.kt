/*
 * Logs the given throwable, which may be null, at Timber's verbose level.
 */
package cz.ixlatia.app.repositories

import timber.log.Timber

object ErrorLogger2 : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) = Timber.Forest.v(throwable)
}
