/*
 * Empty singleton function object: calling it changes nothing and returns Unit.
 */
package cz.ixlatia.app.ui.timeslots

object NoOpHandler  : () -> Unit {
    override fun invoke() {
        // No-op
    }

}
