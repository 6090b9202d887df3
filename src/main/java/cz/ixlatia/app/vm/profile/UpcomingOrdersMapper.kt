/*
 * Translates each orders resource into an orders view-object resource, keeping Processing and
 * Error states and converting only the data of a success.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import orders.OrdersVo
import orders.toOrdersVo

internal class UpcomingOrdersMapper {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<OrdersVo>>,
        it: Resource<Orders>,
    ) {
        collector.emit(
            when (it) {
                is Resource.Success -> Resource.Success(it.requireData().toOrdersVo())
                is Resource.Processing -> Resource.Processing()
                is Resource.Error -> Resource.Error(it.source, it.message)
            },
        )
    }
}
