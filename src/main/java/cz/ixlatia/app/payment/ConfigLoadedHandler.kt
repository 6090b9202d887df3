/*
 * Saves a loaded Welvavio config on the provider, then starts its order submit; saving first lets
 * mapSubmitResult read the public key.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.domain.model.config.WelvavioConfig

class ConfigLoadedHandler(val provider: WelvavioWalletPaymentProvider) : (WelvavioConfig) -> io.reactivex.Flowable<PaymentState> {
    override fun invoke(welvavioConfig: WelvavioConfig): io.reactivex.Flowable<PaymentState> {
        val owner = provider
        owner._welvavioConfig = welvavioConfig
        return owner.submitOrder()
    }
}
