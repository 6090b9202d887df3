/*
 * Immutable pair of a nullable update-required flag and the user's state.
 */
package cz.ixlatia.app.models

import app.checkout.model.UserState

data class ApplicationState(val updateRequired: Boolean?, val userState: UserState)
