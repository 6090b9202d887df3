/*
 * Recovers a failing tabs flow by ignoring the throwable and emitting empty tab data.
 */
package cz.ixlatia.app.vm.product

import xn.ProductExpandedData
import kotlinx.coroutines.flow.FlowCollector

class CatchEmptyTabs {
    suspend operator fun FlowCollector<ProductExpandedData>.invoke(throwable: Throwable) {
        emit(ProductExpandedData(emptyList()))
    }
}
