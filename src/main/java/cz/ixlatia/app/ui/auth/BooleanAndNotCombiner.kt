/*
 * Function object that returns true only when the first flag is true and the second is false.
 */
package cz.ixlatia.app.ui.auth

internal object BooleanAndNotCombiner : (Boolean, Boolean) -> Boolean {
    override fun invoke(first: Boolean, second: Boolean): Boolean {
        return first && second.not()
    }
}
