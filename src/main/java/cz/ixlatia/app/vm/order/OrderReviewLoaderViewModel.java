/*
 * Starts from a fresh SupportedBanksUiState, stores the given BankProvider, then hands this view
 * model to fetchSupportedBanks straight from the constructor.
 */
package cz.ixlatia.app.vm.order;


import cz.ixlatia.framework.base.StatefulViewModel;
import cz.ixlatia.framework.usecases.order.BankProvider;


public final class OrderReviewLoaderViewModel extends StatefulViewModel<SupportedBanksUiState> {
    public final BankProvider orderUseCase;

    public OrderReviewLoaderViewModel(BankProvider bankProvider) {
        super(new SupportedBanksUiState());
        this.orderUseCase = bankProvider;
        FetchSupportedBanksSuspendKt.fetchSupportedBanks(this);
    }
}
