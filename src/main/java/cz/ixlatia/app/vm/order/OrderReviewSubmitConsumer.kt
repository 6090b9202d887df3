/*
 * Reacts to a resolved Optional of Agreements by starting the payment flow for one PaymentOption.
 * It reads the weblock flag and current delivery data from the view model. It then chains
 * repository order updates through OrderReviewPeekMapper and PaymentStatusHandler, with unknown
 * payment errors mapped on the way, and wraps each resulting PaymentState in a ConsumableEvent. A
 * subscription pushes those events into the subject it was given.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.api.DispatchingAdapter
import cz.ixlatia.api.SwitchFunctionAdapter
import cz.ixlatia.api.SwitchingFunctionAdapter2
import cz.ixlatia.app.repositories.OrderReviewPeekMapper
import cz.ixlatia.app.repositories.UnknownPaymentErrorMapper
import cz.ixlatia.app.repositories.PaymentStatusHandler
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.order.Agreements
import payment.PaymentOption

class OrderReviewSubmitConsumer(
    val viewModel: OrderReviewViewModel,
    val paymentOption: PaymentOption,
    val subject: io.reactivex.subjects.a_2<Any?>,
) : ns.d_2<Optional<Agreements>> {
    /**
     * The delivery and weblock values are read once, when accept runs, so later changes in the
     * view model do not reach this flow.
     */
    override fun accept(optional: Optional<Agreements>) {
        val weblockEnabled: Boolean = viewModel.weblockEnabled.z()
        val agreements = optional.get()
        val deliveryInfo = viewModel.deliveryState.value?.data
        val repository = viewModel.orderRepository
        // Each order update is turned into a stream by OrderReviewPeekMapper, using the captured
        // agreements, option, delivery info and flag, and PaymentStatusHandler then handles each
        // result.
        val paymentStates = io.reactivex.internal.operators.flowable.m0_2(repository.orderUpdates())
            .s(
                SwitchingFunctionAdapter2(
                    7,
                    OrderReviewPeekMapper(agreements, repository, paymentOption, deliveryInfo, weblockEnabled),
                ),
            )
            .s(DispatchingAdapter(7, PaymentStatusHandler(repository)))
        val results = io.reactivex.internal.operators.flowable.c0_2(
            paymentStates,
            SwitchFunctionAdapter(4, UnknownPaymentErrorMapper),
        )
        // ResultMapper in mode 0 wraps every payment state in a ConsumableEvent.
        val events = io.reactivex.internal.operators.flowable.w_2(
            io.reactivex.internal.operators.flowable.f_2(results),
            ResultMapper(0),
        )
        // Forwards every event to the subject; errors and completion are ignored.
        io.reactivex.internal.operators.flowable.h_2(
            events,
            androidx.compose.ui.graphics.colorspace.r_2(subject, 2),
            ps.a_2.d,
            ps.a_2.c,
        ).o()
    }
}
