/*
 * Prints the throwable's stack trace to standard error.
 */
package cz.ixlatia.app.vm.cart

object ThrowablePrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
