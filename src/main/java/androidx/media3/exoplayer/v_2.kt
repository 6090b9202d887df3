package androidx.media3.exoplayer

import android.text.Editable
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBase

/**
 * Shared callback implementation; [d] selects which behaviour each interface method runs for [e].
 */
class v_2(
    @JvmField val e: Any?,
    @JvmField val d: Int,
) : androidx.media3.common.util.ListenerSet.Event<Any?>, AdyenTextInputEditText.Listener, s8_2.b_2, io.reactivex.functions.Predicate<Any?> {

    override fun a(): String {
        // Ignores d and always reads e as a String.
        return SmartlookBase.f0(e as String)
    }

    override fun test(value: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val f = e as (Any?) -> Boolean
        return f(value)
    }

    override fun onTextChanged(editable: Editable) {
        when (d) {
            2 -> {
                val element = e as com.adyen.checkout.bcmc.BcmcView
                // This branch takes the text from element.i's rawValue, not from editable.
                val text = element.i.rawValue
                val inputData = element.n
                inputData.c = text
                (element.component as com.adyen.checkout.bcmc.BcmcComponent).E(inputData)
                element.l.error = null
            }

            else -> {
                val view = e as CardView
                val obj = (view.component as com.adyen.checkout.card.CardComponent).q.i
                val string = editable.toString()
                // The text is stored before view.k() runs, so the refresh sees it.
                obj.a = string
                view.k()
                view.f.q.setError(null)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (d) {
            0 -> {
                val playbackInfo = e as PlaybackInfo
                (value as androidx.media3.common.Player.Listener).onTracksChanged(playbackInfo.trackSelectorResult.tracks)
            }

            else -> {
                // Any nonzero selector only checks the type of value. A value that is not an AnalyticsListener
                // throws ClassCastException, and any other value does nothing.
                value as androidx.media3.exoplayer.analytics.AnalyticsListener
            }
        }
    }
}
