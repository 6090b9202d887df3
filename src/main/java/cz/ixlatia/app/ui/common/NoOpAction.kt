/*
 * A shared callback that does nothing when invoked, returning Unit.
 */
package cz.ixlatia.app.ui.common

object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
