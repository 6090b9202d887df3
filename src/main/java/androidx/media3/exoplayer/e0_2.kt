/*
 * Another multi-interface callback holder, in which the payload and kind decide what each callback
 * does. Its main logic turns an optional cart into an optional order summary, choosing named
 * prices from a use-credits flag and the cart's down-payment setting. Other callbacks forward a
 * stored exception, refresh a fragment's view model, combine two tasks, and forward address edits
 * or listener events. The payload type must match the kind, or the cast fails when the callback
 * runs.
 */
package androidx.media3.exoplayer

import android.text.Editable
import androidx.compose.foundation.layout.u2_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.adyen.checkout.card.ui.AddressFormInput
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.Smartlook
import cz.ixlatia.app.models.OrderPaymentMethod
import cz.ixlatia.app.ui.favorite.FavoriteFragment
import cz.ixlatia.app.ui.microsite.MicrositeFragment
import cz.ixlatia.app.user.cart.CartEntryMappers
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.order.PaymentType
import kotlinx.coroutines.launch
import model.CartInfo
import pricing.TotalInfo
import summary.OrderSummary

/** Implements several callback interfaces at once; [kind] selects the behaviour of each. */
class e0_2(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : u2.l_2.a_2<Any?>, u2.g_2<Any?>, AdyenTextInputEditText.b_2, vc.f_2<Any?, Any?>, s8_2.b_2,
    SwipeRefreshLayout.f_2, ns.j_2<Any?>, ns.h_2<Any?, Any?> {

    override fun a(): String = Smartlook.N0(payload as List<*>)

    /**
     * Passes the stored exception to e on the received object.
     */
    override fun accept(t: Any?) {
        (t as androidx.media3.exoplayer.drm.b_2.a_2).e(payload as Exception)
    }

    override fun apply(x: Any?): Any? = when (kind) {
        0, 1 -> {
            val e = payload
            when (kind) {
                0 -> {
                    val manager = e as CartManager
                    // Kind 0 maps the cache's current entry with the entry mapper, or falls back
                    // to wrapping null when nothing is cached.
                    val cached = manager.storage.cache.currentEntry()
                    cached?.map(CartEntryMappers.ENTRY_MAPPER) ?: null.toOptional()
                }

                else -> {
                    val useCredits = e as Boolean
                    val optional = x as Optional<*>
                    // For kind 1 the payload is the use-credits flag and the input is an optional
                    // cart. An empty optional or a cart without prices yields an empty summary.
                    if (optional.isEmpty()) {
                        Optional.empty<OrderSummary>()
                    } else {
                        val prices = (optional.get() as CartInfo).prices
                        if (prices == null) {
                            Optional.empty<OrderSummary>()
                        } else {
                            val payment = (optional.get() as CartInfo).payment
                            val courierTip = prices.price("courierTip")
                            // Payment fields default to not online, an UNKNOWN type and a zero tip
                            // when the cart has no payment or no tip price.
                            val orderPaymentMethod = OrderPaymentMethod(
                                payment?.isOnline == true,
                                null,
                                payment?.type ?: PaymentType.UNKNOWN,
                                courierTip?.amount ?: 0.0
                            )
                            val orderSum =
                                if (useCredits) prices.price("totalWithCredits") else prices.price("total")
                            // The order sum ignores down payments, but the amount to pay prefers
                            // them. With hasDownPayment true and useCredits false, orderSum comes
                            // from total while totalToPay comes from totalDownPayment.
                            val totalToPay = if (prices.hasDownPayment)
                                { if (useCredits) prices.price("totalDownPaymentWithCredits") else prices.price("totalDownPayment") }
                            else
                                { if (useCredits) prices.price("totalWithCredits") else prices.price("total") }
                            val totalInfo = TotalInfo(
                                orderSum,
                                prices.price("totalRounding"),
                                useCredits
                            )
                            val value: PaymentType = payment?.type ?: PaymentType.UNKNOWN
                            // The down-payment label is passed only when hasDownPayment is set, so
                            // otherwise it stays null.
                            val summary = OrderSummary(
                                prices.price("goods"),
                                prices.price("goodsTotal"),
                                prices.price("delivery"),
                                prices.price("reusableBagsDeposit"),
                                prices.price("courierTip"),
                                prices.price("fines"),
                                prices.price("deposit"),
                                prices.price("savings"),
                                totalToPay,
                                prices.details,
                                totalInfo,
                                orderPaymentMethod,
                                prices.hasDownPayment,
                                if (prices.hasDownPayment) prices.downPaymentLabel else null,
                                value
                            )
                            Optional.create(summary)
                        }
                    }
                }
            }
        }
        else -> if (x is Resource.Processing<*>) Resource.Processing<Any?>() else payload as Resource<*>
    }

    override fun c() {
        // Kind 7 refreshes a favourites fragment's view model, and every other kind refreshes a
        // microsite fragment's. Each refresh runs in a coroutine launched on the scope that u2_2.l
        // returns.
        when (kind) {
            7 -> {
                val fragment = payload as FavoriteFragment
                val viewModel = fragment.viewModel
                u2_2.l(viewModel).launch { viewModel.refresh() }
            }

            else -> {
                val fragment = payload as MicrositeFragment
                val viewModel = fragment.viewModel
                u2_2.l(viewModel).launch { viewModel.refresh() }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(unused: Any?): vc.g_2<Any?> {
        // Both tasks are started before vc.j_2.g combines them. The continuation then runs on
        // config.c with a vh.a_2 that receives the config and both tasks.
        val tasks = arrayOfNulls<vc.g_2<*>>(2)
        val config = payload as vh.b_2
        val firstTask = config.d.b()
        tasks[0] = firstTask
        val secondTask = config.e.b()
        tasks[1] = secondTask
        val combined = vc.j_2.g(*tasks)
        return combined.i(config.c, vh.a_2(config, firstTask, secondTask)) as vc.g_2<Any?>
    }

    override fun h(editable: Editable?) {
        // Delegates the edited text, together with the stored form, to AddressFormInput.d.
        AddressFormInput.d(payload as AddressFormInput, editable)
    }

    override fun invoke(t: Any?) {
        // Kind 0 passes k0_2.c0 of the payload to m0, and kind 1 passes the payload to t. Other
        // kinds only cast the input and call nothing.
        when (kind) {
            0 -> {
                (t as androidx.media3.common.n_2.c_2).m0(k0_2.c0((payload as e1_2)))
            }

            1 -> {
                (t as androidx.media3.common.n_2.c_2).t((payload as t2.b_2))
            }

            else -> (t as z2.b_2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean = (payload as (Any?) -> Boolean).invoke(t)
}
