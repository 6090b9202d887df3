/*
 * Follows the same payload-and-selector scheme, where each method casts `e`. The methods produce
 * Smartlook strings, start an intent sender from a fragment, and copy agreement check state.
 * Others push card and gift-card input into Adyen component state, notify a player listener and
 * test a predicate.
 */
package androidx.media3.exoplayer

import android.content.IntentSender
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ui.view.AdyenSwipeToRevealLayout
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.adyen.checkout.giftcard.ui.GiftCardNumberInput
import com.google.android.material.textfield.TextInputLayout
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.Smartlook
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode
import cz.ixlatia.common.CollectionUtils
import cz.ixlatia.domain.model.order.AgreementItem

class l0_2(
    @JvmField val e: Any?,
    @JvmField val d: Int
) : u2.l_2.a_2,
    AdyenTextInputEditText.b_2,
    AdyenSwipeToRevealLayout.b_2,
    s8_2.b_2,
    ns.j_2,
    he.a_2,
    CollectionUtils.Action {
    /**
     * Selector 5 expects a list of views; any other selector expects an EventTrackingMode.
     */
    override fun a(): String = when (d) {
        5 -> Smartlook.I0(e as List<View>)
        else -> SmartlookBase.X(e as EventTrackingMode)
    }

    /**
     * Uses request code 20 with no fill-in intent and zero flags; the outcome reaches the
     * fragment's onActivityResult under code 20, and SendIntentException propagates to the caller.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun a(intentSender: IntentSender?) {
        (e as Fragment).startIntentSenderForResult(
            intentSender,
            20,
            null,
            0,
            0,
            0,
            null
        )
    }

    override fun b(p1: Any?) {
        val agreement = e as AgreementItem
        val item = p1 as AgreementItem
        // State is copied onto `e` only when both id and isCheckbox match; any other item leaves
        // `e` unchanged.
        if (item.id == agreement.id && item.isCheckbox == agreement.isCheckbox) {
            agreement.checked = item.checked
            agreement.isUncheckedMandatory = item.isUncheckedMandatory
        }
    }

    override fun h(editable: Editable) {
        when (d) {
            // Selector 1 stores the text in the component's `q.c`, calls `k()`, then clears the
            // error on `f.r`.
            1 -> {
                val cardView = e as CardView
                val text = editable.toString()
                with(cardView) {
                    (getComponent() as com.adyen.checkout.card.g_2).q.c = text
                    k()
                    f.r.error = null
                }
            }

            else -> {
                // Any other selector reads the raw gift-card number, stores it in `g`, passes `g`
                // to `E`, then clears the input layout's error.
                val giftCardView = e as com.adyen.checkout.giftcard.f_2
                val card = (giftCardView.f.c as GiftCardNumberInput).rawValue
                with(giftCardView) {
                    with(g) {
                        a = card
                        (getComponent() as com.adyen.checkout.giftcard.a_2).E(this)
                    }
                    (f.e as TextInputLayout).error = null
                }
            }
        }
    }

    /**
     * The listener receives the `O` value of the outer instance that owns the k0_2.b_2 held in
     * `e`.
     */
    override fun invoke(p1: Any) {
        (p1 as androidx.media3.common.n_2.c_2).P((e as k0_2.b_2).`this$0`.O)
    }

    override fun test(p1: Any?): Boolean {
        return (e as (Any?) -> Boolean).invoke(p1)
    }
}
