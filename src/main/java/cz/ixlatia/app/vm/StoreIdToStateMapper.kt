package cz.ixlatia.app.vm

import app.checkout.model.UserState

/**
 * A mapper that maps a boolean value telling whether a store ID is set to a [UserState].
 *
 * @param isStoreIdEnabled A boolean value representing whether a store ID is set.
 *
 * @return A [UserState] that represents the state of the store ID.
 */
object StoreIdToStateMapper : (Any?) -> UserState {
    override fun invoke(isStoreIdEnabled: Any?): UserState {
        // The cast throws for null or non-Boolean input, so the upstream value must be a Boolean.
        return if (isStoreIdEnabled as Boolean)
            UserState.Content
        else
            UserState.AddressRequired
    }
}
