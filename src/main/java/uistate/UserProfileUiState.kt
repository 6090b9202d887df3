package uistate

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.User
import cz.ixlatia.framework.uiState.UiError
import orders.OrdersVo

/**
 * What the profile screen shows: its rows, the user of the header, the last completed orders and
 * the loading flag, with the one-off events (an error to show, the communication settings URL to
 * open, the forgotten card, the deleted account, a country change) each handled once.
 */
data class UserProfileUiState(
    val items: List<ListItem> = emptyList(),
    val user: Optional<Resource<User>>? = null,
    val orders: OrdersVo = OrdersVo(),
    val isLoading: Boolean = false,
    val error: ConsumableEvent<UiError>? = null,
    val eventSnackbar: ConsumableEvent<UiError>? = null,
    val url: ConsumableEvent<Optional<String>>? = null,
    val eventForgetCardResponse: ConsumableEvent<Unit>? = null,
    val deleteAccountEvent: ConsumableEvent<Unit>? = null,
    val refreshEvent: ConsumableEvent<Unit>? = null,
)
