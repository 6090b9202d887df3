/*
 * Sends the form's child to the repository's joinBabyClub as a one-element request list; when no
 * birth date is set, it returns without calling the repository.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.domain.model.ChildRequest

internal suspend fun RegistrationViewModel.joinBabyClub() {
    formState.value.screenData.let { screenData ->
        val birthDate = screenData.birthDate ?: return
        val childData = listOf(
            ChildRequest(
                name = screenData.name,
                birthday = birthDate,
                sex = screenData.childSex,
                type = screenData.childType
            )
        )
        registrationUseCases.repository.joinBabyClub(childData)
    }
}
