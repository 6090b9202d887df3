/*
 * Keeps the meal-voucher screen state in one mutable state flow. This view model and the separate
 * collector, error handler and pay classes update that flow in place, and the UI reads it through
 * a read-only view. On creation the view model launches fetchVoucherProviders and collects the
 * credit-state stream for the life of viewModelScope. That stream puts successes into creditState
 * and errors into a one-shot error. Payment preparation loads payment methods and the currency
 * code at the same time and returns them together.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.common.ConsumableEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.context.ContextSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.usecases.config.ConfigLoader
import cz.ixlatia.framework.usecases.config.getCurrencyCodeAction
import cz.ixlatia.domain.model.mealVouchers.CreditState
import kotlinx.coroutines.flow.Flow
import cz.ixlatia.framework.usecases.mealVouchers.CreditStateErrorHandler
import cz.ixlatia.framework.usecases.mealVouchers.CreditStateMappingFlow
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherCanceller
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherFetcher
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherUpdater
import cz.ixlatia.framework.usecases.mealVouchers.PaymentMethodsFetcher
import app.domain.ResponseFlowUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.payment.PaymentMethodsInfo

class MealVouchersViewModel(
    val mealVouchersUseCases: MealVoucherCanceller,
    val mealVouchersRepository: MealVoucherUpdater,
    mealVoucherFetcher: MealVoucherFetcher,
    val configUseCases: ConfigLoader,
    val eventTracker: ResponseFlowUseCase,
    val storage: ContextSource
): ViewModel() {

    /**
     * Public so that the other classes in this package can write to it. Every write goes through
     * update, which retries its copy until no other writer has changed the value in between.
     */
    val mutableUiState = MutableStateFlow(MealVouchersUiState())
    /**
     * Exposes the same flow instance, typed read-only.
     */
    val uiState: StateFlow<MealVouchersUiState> = mutableUiState

    init {
        // Runs in its own coroutine, so init goes on to set up the credit-state stream without
        // waiting for the providers.
        viewModelScope.launch { fetchVoucherProviders() }

        // Credit state stream: mapped and error-wrapped by the use case, collected on the IO dispatcher
        @Suppress("UNCHECKED_CAST")
        CreditStateMappingFlow(mealVoucherFetcher.repository.observePayments() as Flow<CreditState>)
            .catch(CreditStateErrorHandler())
            .flowOn(mealVoucherFetcher.dispatchers.context)
            .onEach { response ->
                when (response) {
                    is Response.Success -> mutableUiState.update { state ->
                        state.copy(
                            creditState = response.data
                        )
                    }
                    is Response.Error -> mutableUiState.update { state ->
                        state.copy(
                            error = ConsumableEvent(response.toUiErrorFromResponse())
                        )
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both lookups are started in viewModelScope, not in the caller's coroutine. If either one
     * fails, await rethrows its exception to the caller, where PayWithAdyenLambda catches it.
     */
    suspend fun loadAdyenData(): PaymentMethodsInfo {
        // Each lookup runs on the dispatcher context of its own use case.
        val paymentMethodsInfo = viewModelScope.async {
            withContext(mealVouchersUseCases.dispatchers.context) { PaymentMethodsFetcher(mealVouchersUseCases.repository)() }
        }
        val currencyCode = viewModelScope.async {
            withContext(configUseCases.dispatchers.context) { configUseCases.configRepository.getCurrencyCodeAction() }
        }
        paymentMethodsInfo.start()
        currencyCode.start()
        // The two awaits in sequence still overlap the work. For example, requests of 300 ms and
        // 200 ms take about 300 ms in total, not 500 ms.
        val paymentMethods = paymentMethodsInfo.await()
        val currency = currencyCode.await()
        return PaymentMethodsInfo(
            paymentMethods,
            currency,
        )
    }

    /** After a payment: the refreshed credit status, whose answer finishes the top-up. */
    fun paymentFlow(): Flow<Response<Unit>> = eventTracker()

    /**
     * Only the amount inside viewConfig changes. The other viewConfig fields and the rest of the
     * state are copied as they are.
     */
    fun setTopUpAmount(amount: Double) {
        mutableUiState.update { state ->
            state.copy(viewConfig = state.viewConfig.copy(amount = amount))
        }
    }
}
