/*
 * Turns every Throwable into false; the error's content is ignored.
 */
package cz.ixlatia.app.ui.auth

internal object ErrorToFalseMapper : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = false
}
