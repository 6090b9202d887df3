/*
 * Error mapper that turns any Throwable into false and ignores its content.
 */
package cz.ixlatia.app.ui.auth

object FalseOnError : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return false
    }
}
