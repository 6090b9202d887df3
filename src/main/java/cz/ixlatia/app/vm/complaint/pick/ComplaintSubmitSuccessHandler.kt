/*
 * Refreshes the auth session after a complaint submit succeeds.
 */
package cz.ixlatia.app.vm.complaint.pick

import cz.ixlatia.app.ui.complaint.pick.ComplaintSubmitResult
import cz.ixlatia.domain.common.Resource

class ComplaintSubmitSuccessHandler(
    private val viewModel: ComplaintPickViewModel
) : (Resource<ComplaintSubmitResult>) -> Unit {

    override fun invoke(responseAsResource: Resource<ComplaintSubmitResult>) {
        // Processing and Error results are ignored.
        if (responseAsResource is Resource.Success) {
            // The refresh is started and left to run; it is not added to the view model's
            // disposables.
            viewModel.authSession.refreshToken().subscribe()
        }
    }
}
