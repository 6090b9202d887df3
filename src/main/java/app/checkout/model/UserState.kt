package app.checkout.model

/**
 * Where the start leads a user: AuthNavigation sends Content to the main content, AddressRequired
 * to the address type choice and Onboarding (and Initial, before anything is known) to the
 * tutorial.
 */
sealed class UserState {
    object Initial : UserState()
    object Content : UserState()
    object AddressRequired : UserState()
    object Onboarding : UserState()
}
