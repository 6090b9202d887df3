/*
 * Bundles several unrelated callbacks in one object holding two untyped fields, whose expected
 * types differ by member. a() wants a String and a JSONObject, and c() a TopNavigationFragment
 * with its RefreshableListBinding. execute() wants a DeliveryWorker and a map of dropped counts,
 * and handle() two Deferred.Handlers. A mismatched instance fails with ClassCastException.
 */
package app.ui.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding4.RefreshableListBinding
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBase
import cz.ixlatia.app.ui.topnavigation.TopNavigationFragment
import cz.ixlatia.common.observeUntilFalse
import deferred.Deferred
import deferred.Provider
import delivery.DeliveryWorker
import events.Listeners
import locking.LockGuard
import metrics.DroppedEvent
import org.json.JSONObject
import settings.SettingsUpdater

// Holder for several small callbacks; which members apply depends on the values it was built with.
class TopNavigationActions(
    public val first: Any?,
    public val second: Any?
) : Listeners.Event<PlayerListener>, SettingsUpdater.Listener, LockGuard.Block<Any?>, Deferred.Handler, s8_2.b_2,
    SwipeRefreshLayout.f_2 {

    public override fun a(): String = SmartlookBase.Z(first as String?, second as JSONObject?)

    public override fun c() {
        val owner = first as TopNavigationFragment
        val binding = second as RefreshableListBinding
        // Refresh is requested from the view model, and the returned state is observed with the
        // fragment's view lifecycle owner, so observation is bound to the current view rather than
        // the fragment.
        val refreshState = owner.viewModel.refresh()
        val viewLifecycleOwner = owner.viewLifecycleOwner
        observeUntilFalse(refreshState, viewLifecycleOwner, TopNavigationFragment.RefreshObserver(binding))
    }

    public override fun execute(): Any? {
        val worker = first as DeliveryWorker
        val droppedCounts = second as Map<*, *>
        // Each entry records its Int count, widened to Long, as dropped for INVALID_PAYLOD under
        // its key. For example, {"a": 3} records 3 for "a", and a non-Int value throws.
        for ((key, value) in droppedCounts) {
            val count = (value as Int).toLong()
            val reason = DroppedEvent.Reason.INVALID_PAYLOD
            worker.metrics.recordDropped(count, reason, key as String?)
        }
        // The block produces no result, so it returns null.
        return null
    }

    public override fun handle(provider: Provider?) {
        val firstHandler = first as Deferred.Handler
        val secondHandler = second as Deferred.Handler
        // The handlers run in fixed order with the same provider; if the first throws, the second
        // is never called.
        firstHandler.handle(provider)
        secondHandler.handle(provider)
    }

    public override fun invoke(listener: PlayerListener) {
        // No listener callback needs to run for this event.
    }
}
