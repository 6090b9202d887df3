/*
 * Object-level () -> Unit with an empty body, shared by all callers.
 */
package cz.ixlatia.app.ui.timeslots

object NoOpListener: () -> Unit {
    override fun invoke() {
        // No-op
    }
}
