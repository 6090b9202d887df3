package cz.ixlatia.app.vm.order

import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.app.ui.order.OrderSection
import java.lang.ref.WeakReference

/**
 * The order review's per-section streams (OrderReviewViewModel.getSectionState), each kept through
 * a weak reference so that it is rebuilt once nothing holds it.
 */
class OrderSectionCache(val orderRepository: OrderReviewRepository) {
    val cache: MutableMap<OrderSection, WeakReference<io.reactivex.Observable<*>>> = HashMap()
}
