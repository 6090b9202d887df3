/*
 * Chooses one of two behaviours by kind. Kind 0 calls the stored function on the input and casts
 * the result to a resource. Any other kind reads the input as a nullable Boolean and builds a
 * value from the view model's observed orders and that Boolean.
 */
package cz.ixlatia.framework.usecases.search

import androidx.media3.exoplayer.e0_2
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.domain.common.Resource
import io.reactivex.internal.operators.flowable.f_2
import io.reactivex.internal.operators.flowable.w_2
import ns.h_2

internal class ResultMapper(private val source: Any, private val kind: Int) : h_2<Any?, Any?> {

    override fun apply(it: Any?): Any? = when (kind) {
        0 -> {
            val source = this.source as (Any?) -> Any?
            source.invoke(it) as Resource<*>?
        }
        else -> {
            val orderReviewViewModel = source as OrderReviewViewModel
            val first = it as Boolean?
            f_2(w_2(orderReviewViewModel.orderRepository.observe(), e0_2(first, 1)))
        }
    }
}
