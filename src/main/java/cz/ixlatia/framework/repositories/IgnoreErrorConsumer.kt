/*
 * Error callback with an empty body, so any throwable passed in is dropped.
 */
package cz.ixlatia.framework.repositories

object IgnoreErrorConsumer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
