/*
 * Prints each Throwable's stack trace to standard error through printStackTrace.
 */
package cz.ixlatia.app.vm.cart

internal object StackTracePrinter2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
