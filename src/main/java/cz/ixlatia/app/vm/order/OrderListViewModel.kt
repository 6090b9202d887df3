/*
 * Loads delivered and cancelled orders in two parallel coroutines started from init, and exposes
 * both lists plus loading and error through one state flow. The two coroutines share the
 * pendingLoads counter so the loading flag drops only after both have finished. Either coroutine
 * may write the error field, and the later write replaces the earlier one.
 */
package cz.ixlatia.app.vm.order

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.usecases.order.OrderListUseCase
import cz.ixlatia.app.usecases.order.OrderStatusFilter
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.wrapEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import orders.OrderVo
import orders.toOrdersVo

class OrderListViewModel(
    private val useCase: OrderListUseCase,
) : BaseViewModel() {

    /**
     * Mutable and public. Every writer goes through update, so concurrent copies from both
     * coroutines do not overwrite each other's fields.
     */
    val uiState = MutableStateFlow(OrderListUiState())

    /**
     * Starts at the number of launched loads. Each completion decrements it, for example 2 to 1
     * (still loading) and then 1 to 0 (loading cleared).
     */
    private val pendingLoads = AtomicInteger(2)

    init {
        // Fetch delivered orders
        viewModelScope.launch {
            // Each load sets isLoading itself because it cannot know whether the other load has
            // already finished.
            runCatching {
                uiState.update { it.copy(isLoading = true) }
                val response = useCase.fetchOrders(
                    OrderStatusFilter.DELIVERED,
                    300
                )
                when(response) {
                    is Response.Success -> {
                        uiState.update { s ->
                            s.copy(completedOrders = response.data.toOrdersVo().orders)
                        }
                    }

                    is Response.Error -> {
                        uiState.update { s -> s.copy(error = response.toUiErrorFromResponse().wrapEvent()) }
                    }
                }
            }.onSuccess {
                // onSuccess also runs for a Response.Error, since only a thrown exception reaches
                // onFailure, so an error response still counts as a finished load here.
                if (pendingLoads.decrementAndGet() == 0)
                    uiState.update { it.copy(isLoading = false) }
            }.onFailure {
                // A thrown exception clears isLoading at once, without waiting for the counter to
                // reach zero, and the other load may still be running.
                pendingLoads.decrementAndGet()
                uiState.update { s -> s.copy(isLoading = false, error = it.toUiErrorResult()) }
            }
        }

        // Fetch cancelled orders
        viewModelScope.launch {
            // Same flow as the delivered load, with only the filter and the target list changed.
            runCatching {
                uiState.update { it.copy(isLoading = true) }
                val response = useCase.fetchOrders(
                    OrderStatusFilter.CANCELLED,
                    300
                )
                when(response) {
                    is Response.Success -> {
                        uiState.update { s ->
                            s.copy(cancelledOrders = response.data.toOrdersVo().orders)
                        }
                    }

                    is Response.Error -> {
                        uiState.update { s -> s.copy(error = response.toUiErrorFromResponse().wrapEvent()) }
                    }
                }
            }.onSuccess {
                if (pendingLoads.decrementAndGet() == 0)
                    uiState.update { it.copy(isLoading = false) }
            }.onFailure {
                pendingLoads.decrementAndGet()
                uiState.update { s -> s.copy(isLoading = false, error = it.toUiErrorResult()) }
            }
        }
    }

    /**
     * isLoading defaults to true so the screen shows loading before the init coroutines first
     * update the state.
     */
    data class OrderListUiState(
        val completedOrders: List<OrderVo> = emptyList(),
        val cancelledOrders: List<OrderVo> = emptyList(),
        override val isLoading: Boolean = true,
        override val error: ConsumableEvent<UiError>? = null,
    ) : UiStateHolder()
}
