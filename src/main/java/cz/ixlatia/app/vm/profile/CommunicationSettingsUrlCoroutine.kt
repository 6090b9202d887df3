package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import io.reactivex.Observable
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow

class CommunicationSettingsUrlCoroutine(private val viewModel: UserProfileViewModel){
    suspend operator fun invoke(){
        // Each tap asks for the URL once: the first value goes to the collector, later ones (the
        // same URL again on a sign-in change) do not reopen the page.
        @Suppress("UNCHECKED_CAST")
        (viewModel.resourceProvider.communicationSettingsUrl as Observable<Optional<String>>).asFlow().take(1)
            .collect(CommunicationSettingsCollector(viewModel))
    }
}
