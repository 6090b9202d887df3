/*
 * Leaves the baby club via the view model's repository when invoked as a suspending function of a
 * coroutine scope.
 */
package cz.ixlatia.baby_club.viewModel

import kotlinx.coroutines.CoroutineScope

class CancelMembershipJob(
    internal val viewModel: LandingPageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.landingPageUseCase.repository.leaveBabyClub()
    }
}
