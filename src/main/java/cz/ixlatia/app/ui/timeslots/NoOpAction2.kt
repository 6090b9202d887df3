/*
 * A singleton () -> Unit whose invocation does nothing, for callers that need a callback.
 */
package cz.ixlatia.app.ui.timeslots

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
