/*
 * Singleton () -> Unit whose invocation has no effect or state.
 */
package cz.ixlatia.app.ui.timeslots

object NoOpAction : () -> Unit {

    override fun invoke() {
        // No operation
    }
}
