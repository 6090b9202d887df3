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
) : androidx.media3.common.util.ListenerSet.Event<Any?>, AdyenTextInputEditText.Listener, com.google.android.gms.tasks.Continuation<Any?, Any?>, io.reactivex.functions.BiFunction<Any?, Any?, Any?>, io.reactivex.functions.Function3<Any?, Any?, Any?, Any?>,
    io.reactivex.functions.Predicate<Any?>, io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?>, com.google.firebase.components.ComponentFactory<Any?> {

    override fun create(container: com.google.firebase.components.ComponentContainer): Any? = when (kind) {
        // Kind 0 returns the payload unchanged; other kinds build the heart-beat controller (on
        // the app's context, its persistence key, the heart-beat consumers, the user-agent
        // publisher and the executor the payload qualifies) through the library's own component.
        0 -> payload
        else -> {
            payload as com.google.firebase.components.Qualified<*>
            com.google.firebase.heartbeatinfo.DefaultHeartBeatController.component().factory.create(container)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when (kind) {
            // Kind 13 goes through acceptConsumer, and kinds 0 to 12, 14 and 15 call the lambda
            // directly. Every other kind expects a ViewHolder payload and a Boolean that enables
            // or disables its button.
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
            manager.database.isMemberOfClub(input as Long, "premium")
        }
        1 -> {
            val manager = payload as UserManager
            val user = input as UserInfo?
            val completable = manager.database.saveUser(user)
            // Equivalent of completable.toSingleDefault(user)
            if (user == null) {
                throw NullPointerException("completionValue is null")
            }
            completable.toSingleDefault(user)
        }
        else -> (payload as Resource<*>)
    }

    /**
     * Reads the result bundle in a fixed order: "registration_id", then "unregistered", then
     * "error". A missing bundle, or one with none of these keys, ends in IOException
     * "SERVICE_NOT_AVAILABLE".
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val bundle = task.l(IOException::class.java) as Bundle?
        if (bundle == null) { throw IOException("SERVICE_NOT_AVAILABLE") }
        var result = bundle.getString("registration_id")
        if (result == null) {
            result = bundle.getString("unregistered")
            if (result == null) {
                val error = bundle.getString("error")
                // The "RST" error code is reported as "INSTANCE_ID_RESET"; any other error string
                // becomes the exception message unchanged.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // Logs the whole bundle with a stack trace before failing, because no expected key
                // was present.
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any?, t2: Any?): Any? {
        val function = payload as (Any?, Any?) -> Any?
        return function.invoke(t1, t2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any?, t2: Any?, t3: Any?): Any? {
        val function = payload as (Any?, Any?, Any?) -> Any?
        return function.invoke(t1, t2, t3)
    }

    override fun onTextChanged(editable: Editable) {
        when (kind) {
            1 -> {
                val viewCard: CardView = payload as CardView
                val numberData = editable.toString()

                val numberInput: com.adyen.checkout.card.CardInputData =
                    (viewCard.component as com.adyen.checkout.card.CardComponent).q

                numberInput.e = numberData

                // Both branches store the new text first and then clear the field's error.
                viewCard.k()
                viewCard.f.s.error = null
            }

            else -> {
                val viewGc = payload as com.adyen.checkout.giftcard.GiftCardView
                val pinData = editable.toString()

                val pinInput = viewGc.g
                pinInput.b = pinData

                (viewGc.component as com.adyen.checkout.giftcard.GiftCardComponent).E(pinInput)
                val tv = viewGc.f.f as TextInputLayout
                tv.error = null
            }
        }
    }

    override fun invoke(t: Any?) {
        (t as androidx.media3.common.Player.Listener).w((payload as PlaybackInfo).m)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean = (payload as (Any?) -> Boolean).invoke(t)
}
