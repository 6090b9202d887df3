/*
 * Passes any throwable to Logger.e and does nothing else.
 */
package cz.ixlatia.chef.vm

import logging.Logger

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1)
    }
}
