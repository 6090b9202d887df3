/*
 * Maps any throwable to false, so a failed stream yields false.
 */
package cz.ixlatia.app.sync

object FalseOnErrorMapper : Function1<Throwable, Boolean> {
    override fun invoke(it: Throwable): Boolean = false
}
