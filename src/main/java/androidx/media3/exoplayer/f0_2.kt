/*
 * Every class in this package stores one payload `e` and a selector `d` and implements many small
 * callback interfaces; each method casts `e` to the type it needs, and several methods use `d` to
 * pick a branch. In this class, most branches of the lambda-style methods forward their arguments
 * to a function stored in `e`. The rest act directly: they set a postal-code error, clear dropped
 * log events, derive frame timings from a display refresh rate, score a decoder, build a cart
 * review state, update card expiry state and notify a player listener. Pairing a method with the
 * wrong `e` for its `d` fails with ClassCastException when the method is called.
 */
package androidx.media3.exoplayer

import android.database.sqlite.SQLiteDatabase
import android.text.Editable
import android.view.Display
import androidx.compose.animation.core.s_2
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.sezamo.app.R
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.Smartlook
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.SmartlookBridgeBase
import com.smartlook.sdk.smartlook.integration.model.Integration
import cz.ixlatia.app.ui.order.AddressForm
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.app.vm.order.PaymentMethodItemMapper
import cz.ixlatia.common.CollectionUtils
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.PaymentType
import cz.ixlatia.domain.repository.`RepositoryUtilsKt$mergeSources$2`
import app.order.options.CartReviewState
import app.order.options.PaymentMethodItem
import app.order.options.PaymentTypeLabels
import app.codec.m_2
import app.checkout.model.CartReviewData
import app.checkout.model.PaymentMethod

/**
 * `e` is cast differently in each method, and `d` is read only by `a()`, `accept`, `f` and
 * `invoke`, so every instance supports just the methods whose cast matches what it was built with.
 */
class f0_2(
    @JvmField val e: Any?,
    @JvmField val d: Int
) : u2.l_2.a_2,
    MediaCodecUtil.e_2,
    k3.f_2.b_2.a_2,
    AdyenTextInputEditText.b_2,
    za.q_2.a_2,
    s8_2.b_2,
    ns.b_2,
    ns.g_2,
    ns.e_2,
    ns.d_2 {

    override fun a(): String =
        when (d) {
        // With `d` 7 the payload is a Class, with 6 an Integration, and any other `d` expects a
        // String.
        7 -> SmartlookBase.z(e as Class<*>)
        6 -> Smartlook.M0(e as Integration)
        else -> SmartlookBridgeBase.N0(e as String)
    }

    /**
     * The stored six-argument function's result is cast to Resource, so a non-Resource result
     * fails here rather than at the caller.
     */
    override fun a(any: Any?, any2: Any?, any3: Any?, any4: Any?, any5: Any?, any6: Any?): Any? =
        (e as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(any, any2, any3, any4, any5, any6) as Resource<*>

    override fun accept(t: Any?) {
        // Selectors 0 to 15 other than 11 simply invoke the stored function with `t`; the order of
        // branches does not matter because each value matches at most one.
        when (d) {
        0 -> (e as (Any?) -> Unit).invoke(t)
        1 -> (e as (Any?) -> Unit).invoke(t)
        2 -> (e as (Any?) -> Unit).invoke(t)
        3 -> (e as (Any?) -> Unit).invoke(t)
        5 -> (e as (Any?) -> Unit).invoke(t)
        6 -> (e as (Any?) -> Unit).invoke(t)
        7 -> (e as (Any?) -> Unit).invoke(t)
        4 -> (e as (Any?) -> Unit).invoke(t)
        8 -> (e as (Any?) -> Unit).invoke(t)
        9 -> (e as (Any?) -> Unit).invoke(t)
        10 -> (e as (Any?) -> Unit).invoke(t)
        // Only selector 11 hands `t` and the callback to `mergeSources$2.b` instead of invoking
        // the callback directly.
        11 -> `RepositoryUtilsKt$mergeSources$2`.b(t, e as (Resource<*>) -> Unit)
        12 -> (e as (Any?) -> Unit).invoke(t)
        13 -> (e as (Any?) -> Unit).invoke(t)
        14 -> (e as (Any?) -> Unit).invoke(t)
        15 -> (e as (Any?) -> Unit).invoke(t)
        else -> {
            // Any `d` outside 0 to 15 treats `t` as the postal-code validity result and `e` as the
            // form holder.
            val isValidZipResult = t as Boolean
            val ui = e as AddressForm.Holder
            with(ui.binding) {
                // The error text is set only when the result is false and `s_2.M` returns false
                // for the current input; every other case assigns null, which removes an error
                // shown earlier.
                postalCodeLayout.error = if (!isValidZipResult && !s_2.M(postalCodeInput.text)) {
                    ui.context().getString(R.string.error_invalid_postal_code)
                } else {
                    null
                }
            }
        }
    }
    }

    override fun apply(t: Any?): Any? {
        val db = t as SQLiteDatabase
        val eventStore = e as za.q_2
        // Both statements run on the database passed in: first every row of log_event_dropped is
        // deleted, then the upload time from `eventStore.e.a()` is concatenated into the UPDATE
        // text.
        db.compileStatement("DELETE FROM log_event_dropped").execute()
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.e.a()).execute()
        return null
    }

    override fun b(display: Display?) {
        val f = e as k3.f_2
        if (display != null) {
            val refreshRate: Float = display.getRefreshRate()
            // At 60 Hz, k = 1e9 / 60 ≈ 16,666,666 ns, and l = 16,666,666 * 80 / 100 = 13,333,332;
            // multiplying before dividing keeps integer precision, and Long holds the product
            // without overflow.
            f.k = (1.0E9 / refreshRate).toLong()
            f.l = (f.k * 80) / 100
        } else {
            m_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get this fixed value rather than keeping timings from
            // an earlier display.
            f.k = -9223372036854775807L
            f.l = -9223372036854775807L
        }
    }

    /**
     * Rates the decoder passed in against the format held in `e`: 1 when `c` returns true and 0
     * when it returns false.
     */
    override fun c(any: Any?): Int {
        val format = e as androidx.media3.common.h_2
        val decoderInfo = any as androidx.media3.exoplayer.mediacodec.d_2
        // -1 when the decoder cannot be queried
        var score = -1
        try {
            score = if (decoderInfo.c(format)) 1 else 0
        } catch (unused: MediaCodecUtil.DecoderQueryException) {
        }
        return score
    }

    override fun f(obj: Any?, obj2: Any?): Any? =
        when (d) {
        // Selector 9 forwards both arguments and requires a Boolean result.
        9 -> (e as (Any?, Any?) -> Any?).invoke(obj, obj2) as Boolean
        else -> {
            // Every other selector ignores `obj`, reads cart data from the Optional in `obj2`, and
            // returns an empty Optional when that input is empty.
            val viewModel = e as OrderReviewViewModel
            val cartOption = obj2 as Optional<*>
            if (cartOption.isEmpty()) {
                Optional.empty<Any>()
            } else {
                val cartReview = cartOption.get() as CartReviewData
                val paymentMethods = cartReview.paymentMethods
                // Keeps only methods whose isAvailable is true, in their original order.
                val availableMethods = ArrayList<Any?>()
                if (!CollectionUtils.isEmpty(paymentMethods) && !CollectionUtils.isEmpty(paymentMethods)) {
                    for (method in paymentMethods) {
                        if ((method as PaymentMethod).isAvailable) {
                            availableMethods.add(method)
                        }
                    }
                }
                // Scans all methods, unavailable ones included, so the Adyen flag can be true even
                // when no Adyen method is selectable.
                val adyenMethods = ArrayList<Any?>()
                val allMethods = cartReview.paymentMethods
                if (!CollectionUtils.isEmpty(allMethods) && !CollectionUtils.isEmpty(allMethods)) {
                    for (method in allMethods) {
                        if ((method as PaymentMethod).type == PaymentType.ADYEN) {
                            adyenMethods.add(method)
                        }
                    }
                }
                val isAdyenPaymentTypeAvailable = !adyenMethods.isEmpty()
                // Picks the first available method whose type equals the cart's selected type; it
                // stays null if none matches or the match is unavailable.
                var selectedMethod: PaymentMethod? = null
                if (!CollectionUtils.isEmpty(availableMethods)) {
                    for (method in availableMethods) {
                        if ((method as PaymentMethod).type == cartReview.selectedPaymentType) {
                            selectedMethod = method
                            break
                        }
                    }
                }
                val iconUrl = selectedMethod?.icon?.url
                var selectedItem: PaymentMethodItem? = null
                if (selectedMethod != null) {
                    // The stored-card flag comes from storedCard being non-null, while the number
                    // and expiry are passed as they are.
                    selectedItem = PaymentMethodItem(
                        PaymentTypeLabels.labelOf(selectedMethod.type, isAdyenPaymentTypeAvailable),
                        selectedMethod.type,
                        cartReview.storedCard != null,
                        cartReview.storedCardNumber,
                        cartReview.storedCardExpiry,
                        selectedMethod.title,
                        selectedMethod.description,
                        null,
                        true,
                        iconUrl
                    )
                }
                // Each available method is mapped in order, so items has one entry per available
                // method; for example, three methods with one unavailable give two items.
                val mapper = PaymentMethodItemMapper(viewModel, selectedItem, isAdyenPaymentTypeAvailable, cartReview)
                val noAvailableMethods = CollectionUtils.isEmpty(availableMethods)
                val items = ArrayList<Any?>(if (!noAvailableMethods) availableMethods.size else 0)
                if (!noAvailableMethods) {
                    for (method in availableMethods) {
                        items.add(mapper.map(method))
                    }
                }
                Optional.create(
                    CartReviewState(
                        items,
                        selectedItem,
                        cartReview.orderSummary,
                        cartReview.priceSummary,
                        cartReview.deliverySummary,
                        cartReview.creditSummary,
                        cartReview.voucherSummary
                    )
                )
            }
        }
    }

    /**
     * The three-argument form also forwards and casts its result to Resource.
     */
    override fun g(any: Any?, any2: Any?, any3: Any?): Any? =
        (e as (Any?, Any?, Any?) -> Any?).invoke(any, any2, any3) as Resource<*>

    override fun h(editable: Editable) {
        val cardView = e as CardView
        with(cardView) {
            // The date is written into the component's `q` before `k()` runs, and the error on
            // `f.m` is cleared afterwards.
            val expiryDate = f.i.date
            with((getComponent() as com.adyen.checkout.card.g_2).q) {
                b = expiryDate
            }
            k()
            f.m.error = null
        }
    }

    override fun invoke(p1: Any) {
        val listener = p1 as androidx.media3.common.n_2.c_2
        // Selector 0 passes field `n` of an e1_2 to `K`; any other selector passes `e` itself to
        // `Y`.
        when (d) {
        0 -> listener.K((e as e1_2).n)
        else -> listener.Y(e as androidx.media3.common.f_2)
    }
    }
}
