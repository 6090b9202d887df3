package cz.ixlatia.framework.usecases.product

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Delays the start of the product list flow by 20 ms. */
class ProductListDelayLambda {
    suspend operator fun invoke(emitter: FlowCollector<*>) {
        // Only suspends. Nothing is emitted before the upstream starts.
        delay(20L)
    }
}
