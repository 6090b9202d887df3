/*
 * x_2 holds a target object and a kind number and implements several callback interfaces, each
 * override casting target to the type it needs and forwarding the call. Kind picks a branch only
 * in a and apply; zip, h, invoke, onMenuItemClick and test always use one target type. apply
 * either echoes a stored resource, builds a connectivity-dependent stream, or clears search
 * history, depending on kind.
 */
package androidx.media3.exoplayer

import android.net.NetworkInfo
import android.text.Editable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBase
import cz.ixlatia.app.document_viewer.ui.DocumentViewerFragment
import cz.ixlatia.app.document_viewer.ui.DocumentViewerState
import cz.ixlatia.domain.common.Resource
import functions.Mapper
import functions.Predicate
import functions.Zipper
import input.InputComponent
import input.InputView
import internet.InternetCheck
import kotlinx.coroutines.flow.MutableStateFlow
import network.Connectivity
import network.Preconditions
import reactive.ObservableSubscription
import app.storage.search.SearchHistoryDao
import util.Listeners
import java.util.concurrent.TimeUnit

// Shared adapter: the captured target is used according to kind.
class x_2(@JvmField val target: Any?, @JvmField val kind: Int) : Listeners.Event<Any?>, AdyenTextInputEditText.b_2, s8_2.b_2, Toolbar.OnMenuItemClickListener, Zipper<Any?, Any?, Any?>, Predicate<Any?>, Mapper<Any?, Any?> {

    /**
     * Kind 2 treats the target as a View and every other kind treats it as a Class, so the target
     * passed in must match the kind.
     */
    override public fun a(): String = when (kind) {
        2 -> SmartlookBase.w(target as View)
        else -> SmartlookBase.O(target as Class<*>)
    }

    override public fun apply(o: Any?): Any? {
        val e = target
        return when (kind) {
            0 -> {
                // Ignores o and returns the captured resource. w_2.apply builds this kind around
                // the Resource it receives.
                val resource = e as Resource<*>
                resource
            }
            1 -> {
                val a = e as InternetCheck
                val m: ObservableSubscription<*>
                // When the network is connected, it observes host, port and timeout through the
                // strategy, followed by delay(200 ms). Otherwise it emits a single false.
                // checkNotNull throws with "strategy == null" if no strategy is set.
                if ((o as Connectivity).state == NetworkInfo.State.CONNECTED) {
                    val d2 = a.strategy
                    Preconditions.checkNotNull(d2, "strategy == null")
                    m = d2.observe(a.host, a.port, a.timeout).delay(200L, TimeUnit.MILLISECONDS)
                } else {
                    m = ObservableSubscription.just(java.lang.Boolean.FALSE)
                }
                m
            }
            else -> {
                val a = e as SearchHistoryDao
                // Any other kind ignores o, calls clearAll synchronously inside apply and returns
                // TRUE.
                a.clearAll()
                java.lang.Boolean.TRUE
            }
        }
    }

    override public fun zip(o: Any?, o1: Any?): Any? {
        val e = target as (Any?, Any?) -> Any?
        return e.invoke(o, o1)
    }

    override public fun h(editable: Editable) {
        val e = target as InputView
        val o = (e.getComponent() as InputComponent).inputData
        val s = editable.toString()
        // The text is stored before notifyInputDataChanged, so anything that call triggers sees
        // the new value. The error is cleared afterwards.
        o.value = s
        e.notifyInputDataChanged()
        e.binding.textInputLayout.setError(null as CharSequence?)
    }

    override public fun invoke(o: Any?) {
        // Passes field N of the k0_2 target to j0 on the listener.
        val e = target as k0_2
        (o as androidx.media3.common.n_2.c_2).j0(e.N)
    }

    override public fun onMenuItemClick(item: MenuItem): Boolean {
        val e = target as DocumentViewerFragment
        val z: Boolean
        // Only the download item is handled and reported as consumed. Other items return false, so
        // other handlers can still process them.
        if (item.itemId == com.sezamo.app.R.id.download_to_device_menu_item) {
            val value = e.viewModel
            var h: MutableStateFlow<DocumentViewerState>
            var value1: DocumentViewerState
            // This is a compare-and-set retry loop: it rereads the state until no other update
            // slipped in between, so setting sharedDocument to the current documentPath never
            // overwrites a concurrent change.
            do {
                h = value.mutableUiState
                value1 = h.value
            } while (!h.compareAndSet(value1, value1.copy(sharedDocument = value.uiState.value.documentPath)))
            z = true
        } else {
            z = false
        }
        return z
    }

    override public fun test(o: Any?): Boolean {
        val e = target as (Any?) -> Any?
        return e.invoke(o) as Boolean
    }
}
