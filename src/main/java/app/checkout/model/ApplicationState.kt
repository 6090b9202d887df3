/*
 * Immutable app-wide flags; the restriction flag is a ConsumableEvent defaulting to false, while
 * the others are plain Booleans.
 */
package app.checkout.model

import cz.ixlatia.common.ConsumableEvent

data class ApplicationState(
    val isUpdateRequired: Boolean = false,
    val userState: UserState = UserState.Initial,
    val isRestricted: ConsumableEvent<Boolean> = ConsumableEvent(false),
    val isLoading: Boolean = false,
    val isReady: Boolean = false
)
