/*
 * Singleton no-op function for any place that needs a () -> Unit callback.
 */
package cz.ixlatia.app.ui.timeslots

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
