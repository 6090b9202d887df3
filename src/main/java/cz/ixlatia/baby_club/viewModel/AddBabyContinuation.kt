/*
 * Sends the registration form's child to the repository as a ChildRequest, built from the form's
 * latest screen data.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.domain.model.ChildRequest
import kotlinx.coroutines.CoroutineScope

internal class AddBabyContinuation(
    private val viewModel: RegistrationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screenData = viewModel.formStateLiveData.value?.screenData
            ?: return
        val birthDate = screenData.birthDate
        // If there is no form data or no birth date, it returns without sending anything.
        if (birthDate == null) return
        viewModel.registrationUseCases.repository.addBaby(
            ChildRequest(
                name = screenData.name,
                birthday = birthDate,
                sex = screenData.childSex,
                type = screenData.childType
            )
        )
    }
}
