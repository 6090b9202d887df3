package pn

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.repository.ConfigRepository
import io.reactivex.BackpressureStrategy

/**
 * The help screen's customer-care contacts (e-mail, phone, opening hours, WhatsApp) from the app
 * config; a config without them shows nothing.
 */
class HelpViewModel(configRepository: ConfigRepository) : ViewModel() {

    val contactInfo: LiveData<CustomerCare> = LiveDataReactiveStreams.fromPublisher(
        configRepository.customerCareConfig.ofType(CustomerCare::class.java).toFlowable(BackpressureStrategy.LATEST)
    )
}
