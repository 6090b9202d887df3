/*
 * Shared object standing in for a callback; invoking it does nothing.
 */
package cz.ixlatia.app.ui.timeslots

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
