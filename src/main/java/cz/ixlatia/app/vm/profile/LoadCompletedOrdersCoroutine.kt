/*
 * Loads orders through the order use case with the ALL status filter and the argument 4. On
 * success they are mapped to view objects and stored in ordersFlow. An error sets a snackbar event
 * instead. The loading flag is raised before the call and lowered once it ends.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.app.usecases.order.OrderStatusFilter
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import orders.toOrdersVo
import kotlinx.coroutines.flow.update

class LoadCompletedOrdersCoroutine(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.ordersFlow.update {
                it.copy(isLoading = true)
            }
            val response: Response<Orders> = viewModel.orderUseCase.fetchOrders(OrderStatusFilter.ALL, 4)
            when (response) {
                is Response.Success -> {
                    val mappedOrders = response.data.toOrdersVo()
                    viewModel.ordersFlow.update {
                        it.copy(
                            orders = mappedOrders
                        )
                    }
                }

                is Response.Error -> {

                    viewModel.ordersFlow.update {
                        it.copy(
                            eventSnackbar = ConsumableEvent(response.toUiErrorFromResponse())
                        )
                    }
                }
            }
        }.onSuccess {
            viewModel.ordersFlow.update {
                it.copy(isLoading = false)
            }
        }.onFailure { throwable ->
            viewModel.ordersFlow.update {
                it.copy(
                    eventSnackbar = throwable.toUiErrorResult(),
                    isLoading = false
                )
            }
        }
    }

}
