/*
 * Answers false for any Throwable, without looking at the error.
 */
package cz.ixlatia.app.ui.auth

internal object ErrorToFalseCheck : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = false
}
