package pn

import androidx.lifecycle.LiveData
import cz.ixlatia.common.fromPublisher
import androidx.lifecycle.ViewModel
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.repository.ConfigRepository
import io.reactivex.BackpressureStrategy

/**
 * The help screen's customer-care contacts (e-mail, phone, opening hours, WhatsApp) from the app
 * config; a config without them shows nothing.
 */
class HelpViewModel(configRepository: ConfigRepository) : ViewModel() {

    val contactInfo: LiveData<CustomerCare> = fromPublisher(
        configRepository.customerCareConfig.ofType(CustomerCare::class.java).toFlowable(BackpressureStrategy.LATEST)
    )
}
