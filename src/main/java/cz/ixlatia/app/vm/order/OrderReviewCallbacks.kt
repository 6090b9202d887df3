/*
 * Adapts a single target object to several callback interfaces by casting it to whatever type the
 * invoked method needs and delegating to it. Only apply and the Editable overload of h look at
 * mode. The casts run on each call, so a target of the wrong type fails with ClassCastException
 * when that method is invoked, not when the object is built.
 */
package cz.ixlatia.app.vm.order

import android.text.Editable
import com.adyen.checkout.card.ui.AddressFormInput
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SetupOptions
import com.smartlook.sdk.smartlook.SmartlookBridgeBase
import cz.ixlatia.app.models.PickupPointTimeSlotsData
import cz.ixlatia.app.ui.order.OrderSection
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.Agreements
import ns.j_2

// Shared callback implementation; [mode] selects the behaviour where a callback has more than one.
class OrderReviewCallbacks(
    val target: Any,
    val mode: Int,
) : ns.h_2<Any?, Any?>, AdyenTextInputEditText.b_2, ab.a_2.a_3<Any?>, s8_2.b_2, OrderSection.Callback,
    ns.e_2<Any?, Any?, Any?, Any?>, j_2<Any?>, ns.f_2<Any?, Any?, Any?, Any?, Any?> {

    override fun apply(p0: Any?): Any? {
        return when (mode) {
            // The Optional is resolved with peekOr, given a fallback wrapping a successful
            // Resource with empty time slot data and a mapper bound to the target view model.
            0 -> (p0 as Optional<Agreements>).peekOr(
                `is`.e_2.k(Resource.Success(PickupPointTimeSlotsData())),
                PickupPointTimeSlotsMapper(target as OrderReviewViewModel),
            )
            else -> (target as ft.l_2<Any?, Any?>).invoke(p0)
        }
    }

    override fun test(p0: Any?): Boolean {
        return (target as ft.l_2<Any?, Boolean>).invoke(p0)
    }

    override fun g(p0: Any?, p1: Any?, p2: Any?): Any? {
        return (target as ft.q_2<Any?, Any?, Any?, Any?>).invoke(p0, p1, p2)
    }

    override fun a(): String {
        return SmartlookBridgeBase.M0(target as SetupOptions)
    }

    override fun h(s: Editable?) {
        when (mode) {
            0 -> AddressFormInput.g(target as AddressFormInput, s)
            else -> {
                // The raw value is copied into the output data before E is called, so the
                // component receives the current input. The error on g is cleared afterwards.
                val view = target as n7.e_2
                val rawValue = view.i.rawValue
                val outputData = view.f
                outputData.a = rawValue
                (view.component as n7.b_2).E(outputData)
                view.g.setError(null)
            }
        }
    }

    override fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return (target as ft.r_2<Any?, Any?, Any?, Any?, Any?>).P(p0, p1, p2, p3)
    }

    /**
     * The work is done by calling c, and the method always returns null.
     */
    override fun execute(): Any? {
        (target as ya.j_2).i.c()
        return null
    }
}
