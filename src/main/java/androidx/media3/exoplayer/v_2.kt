/*
 * Combines several callbacks over one wrapped object e, with d picking the branch in h and invoke,
 * while a and test ignore d. Both text-change branches copy an input's content into component
 * state and then clear that field's error.
 */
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
) : u2.l_2.a_2<Any?>, AdyenTextInputEditText.b_2, s8_2.b_2, ns.j_2<Any?> {

    /**
     * Ignores d and builds the string from e, which must be a String.
     */
    override fun a(): String {
        return SmartlookBase.f0(e as String)
    }

    override fun test(value: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val f = e as (Any?) -> Boolean
        return f(value)
    }

    /**
     * d 2 copies the element's raw value into its input data and passes that to the component; any
     * other d stores the editable's text on the card component and calls view.k() before clearing
     * the error on view.f.q.
     */
    override fun h(editable: Editable) {
        when (d) {
            2 -> {
                val element = e as com.adyen.checkout.bcmc.j_2
                val text = element.i.rawValue
                val inputData = element.n
                inputData.c = text
                (element.component as com.adyen.checkout.bcmc.a_2).E(inputData)
                element.l.error = null
            }

            else -> {
                val view = e as CardView
                val obj = (view.component as com.adyen.checkout.card.g_2).q.i
                val string = editable.toString()
                obj.a = string
                view.k()
                view.f.q.setError(null)
            }
        }
    }

    /**
     * d 0 passes e.i.d to the listener's W method; any other d only casts value to z2.b_2, which
     * throws if value has another type and otherwise does nothing.
     */
    override fun invoke(value: Any?) {
        when (d) {
            0 -> {
                val playbackInfo = e as e1_2
                (value as androidx.media3.common.n_2.c_2).W(playbackInfo.i.d)
            }

            else -> {
                value as z2.b_2
            }
        }
    }
}
