package cz.ixlatia.app.vm.profile

import androidx.compose.animation.core.v_2
import util.toFlow

class CommunicationSettingsUrlCoroutine(private val viewModel: UserProfileViewModel){
    suspend operator fun invoke(){
        // Suspends for as long as the collected flow emits, handing each value to the collector.
        v_2.G(viewModel.resourceProvider.communicationSettingsUrl.toFlow())
            .collect(CommunicationSettingsCollector(viewModel))
    }
}
