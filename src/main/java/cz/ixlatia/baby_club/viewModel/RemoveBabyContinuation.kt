/*
 * Removes the child with the given id through the landing page use case's repository.
 */
package cz.ixlatia.baby_club.viewModel

import kotlinx.coroutines.CoroutineScope

internal class RemoveBabyContinuation(
    private val viewModel: LandingPageViewModel,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.landingPageUseCase.repository.removeBaby(id)
    }
}
