/*
 * Bundles several single-method callbacks into one class that holds an arbitrary payload and an
 * integer kind. Most methods cast the payload to the type they need, and where one method serves
 * several behaviours it branches on kind. The payload must match the kind, or a ClassCastException
 * surfaces only when the callback fires.
 */
package androidx.media3.exoplayer

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import cz.ixlatia.app.ui.order.OrderAdapter
import cz.ixlatia.app.user.UserManager
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.repository.acceptConsumer
import java.io.IOException
import java.util.concurrent.Executor
import model.UserInfo

/** Implements several callback interfaces at once; [kind] selects the behaviour of each. */
class d0_2(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : u2.l_2.a_2<Any?>, AdyenTextInputEditText.b_2, vc.a_2<Any?, Any?>, ns.b_2<Any?, Any?, Any?>, ns.e_2<Any?>,
    ns.j_2<Any?>, ns.d_2<Any?, Any?, Any?, Any?>, ns.h_2<Any?, Any?>, nf.e_2<Any?> {

    /**
     * Kind 0 returns the payload unchanged. Any other kind treats the payload as a qualifier and
     * builds a yg.e_2 from container lookups, including the executor registered under that
     * qualifier.
     */
    override fun a(container: nf.s_2): Any? = when (kind) {
        0 -> payload
        else -> {
            val q = payload as nf.r_2<*>
            yg.e_2(
                container.get(Context::class.java),
                container.get(cf.e_2::class.java).e(),
                container.b(nf.r_2.a(yg.f_2::class.java)),
                container.c(uh.g_2::class.java),
                container.e(q) as Executor
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        // Kind 13 routes through acceptConsumer. Kinds 0 to 12, 14 and 15 call the payload lambda
        // directly. Any other kind expects a view holder and a Boolean, and enables or disables
        // the holder's button with that value.
        when (kind) {
            13 -> acceptConsumer(t, payload as (Any?) -> Unit)
            in 0..12, 14, 15 -> (payload as (Any?) -> Unit).invoke(t)
            else -> {
                val holder = payload as OrderAdapter.ViewHolder
                val isEnabled = t as Boolean
                val mb = holder.binding.buttonLayout.button as MaterialButton
                mb.isEnabled = isEnabled
            }
        }
    }

    override fun apply(input: Any?): Any? = when (kind) {
        0 -> {
            val manager = payload as UserManager
            manager.database.saveValue(input as Long, "premium")
        }
        1 -> {
            val manager = payload as UserManager
            val user = input as UserInfo?
            val completable = manager.database.saveUser(user)
            // Equivalent of completable.toSingleDefault(user)
            if (user == null) {
                // A null user throws here, after saveUser has already been called, so the returned
                // completable is never wrapped.
                throw NullPointerException("completionValue is null")
            }
            io.reactivex.internal.operators.completable.j_2(completable, user)
        }
        else -> (payload as Resource<*>)
    }

    override fun e(task: vc.g_2<Any?>): Any? {
        // A null bundle means there was no response, and it is reported as SERVICE_NOT_AVAILABLE.
        val bundle = task.l(IOException::class.java) as Bundle?
        if (bundle == null) { throw IOException("SERVICE_NOT_AVAILABLE") }
        // Keys are checked in order: registration_id first, then unregistered, and error only when
        // both are absent. A bundle holding only error=RST throws INSTANCE_ID_RESET, while one
        // with no known key is logged and reported as SERVICE_NOT_AVAILABLE.
        var result = bundle.getString("registration_id")
        if (result == null) {
            result = bundle.getString("unregistered")
            if (result == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(t1: Any?, t2: Any?): Any? {
        val function = payload as (Any?, Any?) -> Any?
        return function.invoke(t1, t2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(t1: Any?, t2: Any?, t3: Any?): Any? {
        val function = payload as (Any?, Any?, Any?) -> Any?
        return function.invoke(t1, t2, t3)
    }

    override fun h(editable: Editable) {
        when (kind) {
            1 -> {
                val viewCard: CardView = payload as CardView
                val numberData = editable.toString()

                val numberInput: com.adyen.checkout.card.p_2 =
                    (viewCard.component as com.adyen.checkout.card.g_2).q

                // The edited text goes into the component's number input before k() runs, and the
                // field error is cleared afterwards.
                numberInput.e = numberData

                viewCard.k()
                viewCard.f.s.error = null
            }

            else -> {
                val viewGc = payload as com.adyen.checkout.giftcard.f_2
                val pinData = editable.toString()

                val pinInput = viewGc.g
                // The PIN is written into the input object, that object is handed to the
                // component's E, and the field error is then cleared.
                pinInput.b = pinData

                (viewGc.component as com.adyen.checkout.giftcard.a_2).E(pinInput)
                val tv = viewGc.f.f as TextInputLayout
                tv.error = null
            }
        }
    }

    /**
     * Calls w on the received listener with the m value of the e1_2 payload.
     */
    override fun invoke(t: Any?) {
        (t as androidx.media3.common.n_2.c_2).w((payload as e1_2).m)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean = (payload as (Any?) -> Boolean).invoke(t)
}
