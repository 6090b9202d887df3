/*
 * Function object that hands a possibly null throwable to Logger.d.
 */
package cz.ixlatia.app.repositories

import logging.Logger

object ErrorLogger4 : Function1<Throwable?, Unit> {
    override fun invoke(th: Throwable?) {
        Logger.d(th)
    }
}
