package providers

import cz.ixlatia.domain.model.config.toOnlineVoucherPremiumConfig
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig
import cz.ixlatia.domain.repository.ConfigRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The premium repository's voucher source: the online-voucher premium module of the app config
 * (nothing is emitted while the config has no such module).
 */
class PremiumVoucherConfigProvider(private val configRepository: ConfigRepository) {

    fun getVoucherConfig(): Flowable<OnlineVoucherPremiumConfig> =
        configRepository.onlineVoucherPremiumConfig!!.map { module -> module?.toOnlineVoucherPremiumConfig() ?: OnlineVoucherPremiumConfig() }
            .toFlowable(BackpressureStrategy.LATEST)
}
