/*
 * Receives each auth event for the tutorial screen. The processing state is updated on every
 * emission, while success navigation and error display go through the event's handleIfNotHandled.
 */
package cz.ixlatia.app.ui.tutorial

import cz.ixlatia.app.vm.auth.AuthState
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

class AuthResultObserver(private val fragment: TutorialFragment) :
    (ConsumableEvent<Resource<AuthState>>) -> Unit {

    override fun invoke(eventStatus: ConsumableEvent<Resource<AuthState>>) {
        // Throws if called while the fragment's view binding is null.
        val binding = fragment.binding!!
        val status = eventStatus.what
        AuthProcessingObserver(status, fragment, binding).invoke(status)
        eventStatus.handleIfNotHandled(AuthResultNavigator(binding, fragment))
    }

}
