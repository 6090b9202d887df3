/*
 * Chooses the first navigation target after auth from the user state and whether a country is
 * chosen.
 */
package cz.ixlatia.app.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.checkout.model.UserState
import com.sezamo.app.R
import cz.ixlatia.app.AppNavDirections

object AuthNavigation {

    @JvmStatic
    fun authDestination(userState: UserState, countrySelected: Boolean): NavDirections {
        // Example: Content with countrySelected false gives toCountrySelect; with true it gives
        // toContent.
        return when {
            // Without a selected country, the country picker wins whatever the user state.
            !countrySelected -> when {
                else -> ActionOnlyNavDirections(R.id.toCountrySelect)
            }
            else -> when {
                userState is UserState.Content -> ActionOnlyNavDirections(R.id.toContent)
                // AddressRequired opens the address-type screen with false as its argument.
                userState is UserState.AddressRequired -> AppNavDirections.ActionToAddressType(
                    false
                )
                // Onboarding and every other state fall through to the tutorial.
                userState is UserState.Onboarding -> ActionOnlyNavDirections(R.id.toTutorial)
                else -> ActionOnlyNavDirections(R.id.toTutorial)
            }
        }
    }
}
