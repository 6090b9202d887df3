/*
 * Bundles several single-method callbacks into one class: field d picks the branch that a
 * multi-branch method runs, and field e holds the object or function that branch casts and uses.
 * Each method casts e again on every call, so the caller must pair d with an e of the matching
 * type, or the cast throws ClassCastException at call time. Branches forward to wrapped lambdas,
 * an order-review view model, a remote-config activation step, card-form text watchers and a
 * player-listener event. No state changes between calls; the class only holds its two constructor
 * values.
 */
package androidx.media3.exoplayer

import android.media.MediaCodecInfo
import android.text.Editable
import android.util.Log
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.google.firebase.abt.AbtException
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SetupOptions
import com.smartlook.sdk.smartlook.SmartlookBridgeBase
import cz.ixlatia.app.ui.order.CourierInfoSection
import cz.ixlatia.app.ui.order.TipsAdapter
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import fentetec.events.dao.OrderReviewFunction
import org.json.JSONException

/**
 * Shared callback implementation; [d] selects which behaviour each interface method runs for [e].
 */
class o0_2(
    @JvmField val e: Any?,
    @JvmField val d: Int,
) : u2.l_2.a_2<Any?>, AdyenTextInputEditText.b_2, vc.a_2<Any?, Any?>, s8_2.b_2,
    CourierInfoSection.TipSelectionListener, ns.j_2<Any?>, ns.d_2<Any?>, ns.h_2<Any?, Any?> {

    /**
     * Returns a string built from e: when d is 5, e is read as a MediaCodecInfo; for any other d,
     * e is read as SetupOptions.
     */
    override fun a(): String {
        return when (d) {
            5 -> com.smartlook.k1_2.m(e as MediaCodecInfo)
            else -> SmartlookBridgeBase.O0(e as SetupOptions)
        }
    }

    /**
     * Ignores d and uses e as a predicate, so the result is whatever the wrapped function returns
     * for value.
     */
    override fun test(value: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val callback = e as (Any?) -> Boolean
        return callback(value)
    }

    override fun accept(value: Any?) {
        when (d) {
            // Any d from 0 through 13 forwards the value to e as a consumer; any other d, negative
            // or larger, reaches the branch below.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = e as (Any?) -> Unit
                callback(value)
            }

            else -> {
                // In this branch the value is ignored, and setting error to null on the holder's
                // input layout removes any error message shown there.
                val holder = e as TipsAdapter.ExpandedInfoHolder
                holder.binding.inputLayout.error = null
            }
        }
    }

    /**
     * Maps value through e: d 0, 1 and 2 call e as a function whose result type differs by branch,
     * and any other d resolves an Optional through the order-review view model.
     */
    override fun apply(value: Any?): Any? {
        return when (d) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = e as (Any?) -> Resource<*>
                callback(value)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = e as (Any?) -> String
                callback(value)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = e as (Any?) -> lx.a_2<*>
                callback(value)
            }

            else -> {
                val model = e as OrderReviewViewModel
                @Suppress("UNCHECKED_CAST")
                val optional = value as Optional<Any?>
                // peekOr is given two choices: a wrapped Resource.Error with the message
                // "Destination not set", and an OrderReviewFunction built from the model and the
                // constant 1; the result is cast to lx.a_2.
                optional.peekOr(
                    `is`.e_2.k(Resource.Error<Any?>(ErrorSource.THROWABLE, "Destination not set")),
                    OrderReviewFunction(model, 1),
                ) as lx.a_2<*>
            }
        }
    }

    /**
     * Returns true only when task.o() is true; otherwise nothing is cleared or deleted and false
     * is returned.
     */
    override fun e(task: vc.g_2<Any?>): Any? {
        val remoteConfig = e as vh.b_2
        var activated = false
        if (task.o()) {
            val firebaseRemoteConfig = remoteConfig.d
            // The field swap and the file deletion each run under the lock of the object they
            // change, so they do not interleave with other blocks synchronized on that same
            // object.
            synchronized(firebaseRemoteConfig) {
                firebaseRemoteConfig.c = vc.j_2.e(null)
            }
            val contextHolder = firebaseRemoteConfig.b
            synchronized(contextHolder) {
                contextHolder.a.deleteFile(contextHolder.b)
            }
            // Experiments are passed on only when task.k() is non-null and remoteConfig.b exists;
            // a parse or update failure is only logged and still lets the method return true.
            if (task.k() != null) {
                val experiments = (task.k() as wh.e_2).d
                val abt = remoteConfig.b
                if (abt != null) {
                    try {
                        abt.b(vh.b_2.d(experiments))
                    } catch (exception: JSONException) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not parse ABT experiments from the JSON response.",
                            exception,
                        )
                    } catch (exception: AbtException) {
                        Log.w(
                            "FirebaseRemoteConfig",
                            "Could not update ABT experiments.",
                            exception,
                        )
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        }
        return activated
    }

    /**
     * Text-change handler: d 1 delegates to a static helper on e, d 2 copies the text into the
     * card component's state, and any other d copies the field's raw value into its input data
     * before clearing the visible error.
     */
    override fun h(editable: Editable) {
        when (d) {
            1 -> com.adyen.checkout.bcmc.j_2.j(e as com.adyen.checkout.bcmc.j_2)
            2 -> {
                val v = e as CardView
                val obj = (v.component as com.adyen.checkout.card.g_2).q
                val string = editable.toString()
                obj.g = string
                v.k()
                v.f.p.setError(null)
            }

            else -> {
                val field = e as n7.e_2
                val text = field.j.rawValue
                val inputData = field.f
                // The input data is updated before E receives it, so the component is handed the
                // current raw value rather than the previous one.
                inputData.b = text
                (field.component as n7.b_2).E(inputData)
                field.h.error = null
            }
        }
    }

    /**
     * Casts value to a listener type and passes e to its method a; d is not read here.
     */
    override fun invoke(value: Any?) {
        val update = e as androidx.media3.common.w_2
        (value as androidx.media3.common.n_2.c_2).a(update)
    }
}
