/*
 * Discards a Boolean callback value; invoking it has no effect.
 */
package cz.ixlatia.app.ui.homepage

object IgnoreBooleanHandler : (Boolean) -> Unit {
    override fun invoke(acknowledged: Boolean) = Unit
}
