/*
 * State for the supported-bank screen: the banks (empty by default), a loading flag, and an
 * optional error held as a ConsumableEvent, with the last two overriding UiStateHolder's members.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.order.Bank
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class SupportedBanksUiState(
    val supportedBanks: List<Bank> = emptyList(),
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null
) : UiStateHolder()
