/*
 * Holds the state for one order's detail screen, starting from an empty OrderDetailUiState. The
 * constructor turns the customer care config stream into a Flow and wraps it in
 * CustomerCarePhoneFlow. It runs that upstream on the config dispatchers' context and passes each
 * value to a CustomerCarePhoneCollector bound to this view model. CustomerCarePhoneErrorHandler is
 * attached through r_2, and the whole chain is launched in viewModelScope. refreshOrders is a
 * separate entry point that fetches the order detail on demand.
 */
package cz.ixlatia.app.vm.profile.orderHistory;


import cz.ixlatia.app.ui.profile.orderHistory.detail.OrderDetailUiState;
import cz.ixlatia.app.usecases.order.OrderCommandUseCase;
import cz.ixlatia.app.usecases.order.OrderDependencies;
import cz.ixlatia.framework.base.StatefulViewModel;
import cz.ixlatia.framework.usecases.config.ConfigProviderUseCase;
import cz.ixlatia.framework.usecases.config.CustomerCarePhoneFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.r_2;

public final class OrderHistoryViewModel extends StatefulViewModel<OrderDetailUiState> {
    public final long orderId;
    public final OrderDependencies orderHistoryUseCase;
    public final OrderCommandUseCase orderActionUseCase;

    public OrderHistoryViewModel(long orderId, OrderDependencies orderHistoryUseCase, ConfigProviderUseCase configProviderUseCase, OrderCommandUseCase orderActionUseCase) {
        super(new OrderDetailUiState());
        this.orderId = orderId;
        this.orderHistoryUseCase = orderHistoryUseCase;
        this.orderActionUseCase = orderActionUseCase;
        // configProviderUseCase is used only here and on the next line; it is not kept in a field.
        kotlinx.coroutines.flow.Flow customerCarePhoneFlow = kotlinx.coroutines.rx2.RxConvertKt.asFlow(configProviderUseCase.configProvider.getCustomerCareConfig());
        // flowOn moves only the stages above it onto the dispatchers' context. The onEach
        // collector still runs in viewModelScope's own context, and collection ends when that
        // scope is cancelled.
        kotlinx.coroutines.flow.FlowKt.launchIn(new r_2(kotlinx.coroutines.flow.FlowKt.onEach(kotlinx.coroutines.flow.FlowKt.flowOn(new CustomerCarePhoneFlow(customerCarePhoneFlow), configProviderUseCase.dispatchers.getContext()), new CustomerCarePhoneCollector(this)), new CustomerCarePhoneErrorHandler()), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void refreshOrders() {
        // Each call launches a new coroutine and does not cancel an earlier one, so two quick
        // calls can have two fetches running at the same time.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OrderDetailFetchCoroutineKt.OrderDetailFetchCoroutine(this, continuation));
    }
}
