/*
 * Logs the emitted throwable, which may be null, through Logger.e and returns nothing.
 */
package cz.ixlatia.app.repositories

import kotlin.jvm.internal.Lambda
import logging.Logger

object ErrorLogger : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val throwable = p1 as Throwable?
        Logger.e(throwable)
    }
}
