/*
 * Serves online vouchers from the remote source and also acts as the Adyen payment proxy. Remote
 * calls are wrapped in Rx streams and their results are mapped to Resource values by the stateless
 * mapper objects. Confirming a payment reads onlineVoucherAdditionalPaymentInfo, so a caller must
 * assign it before calling confirmAdyen.
 */
package cz.ixlatia.framework.repositories

import com.fasterxml.jackson.core.JsonProcessingException
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherAdditionalPaymentInfo
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersPayRequest
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.payment.AdyenDetails
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.domain.repository.OnlineVouchersRepository
import cz.ixlatia.domain.source.OnlineVouchersRemoteSource
import io.reactivex.Flowable
import io.reactivex.Single

internal class OnlineVouchersRepositoryImpl(
    private val remoteSource: OnlineVouchersRemoteSource
) : OnlineVouchersRepository, AdyenPaymentProxy {

    /**
     * Sends the encrypted card data as the Adyen JSON of a PayRequest. SubmitAdyenResultMapper
     * then turns the single reply into a Resource.
     */
    @Throws(JsonProcessingException::class)
    override fun submitAdyenOrder(encryptedData: String): Single<Resource<PremiumAdyenPaymentResponse>?> =
        (remoteSource.submitOnlineVoucherAdyenOrder(
                PayRequest(AdyenDetails(json = encryptedData.orEmpty()))
            )).map(
            SubmitAdyenResultMapper
        )

    /**
     * The card-remembering flag, voucher id and amount come from
     * onlineVoucherAdditionalPaymentInfo. If that property was never assigned, building the
     * request throws UninitializedPropertyAccessException.
     */
    @Throws(JsonProcessingException::class)
    override fun confirmAdyen(encryptedData: String): Single<Resource<PremiumAdyenPaymentResponse>?> =
        (remoteSource.payOnlineVoucher(
                OnlineVouchersPayRequest(
                    rememberCard = onlineVoucherAdditionalPaymentInfo.rememberedCard,
                    voucherId = onlineVoucherAdditionalPaymentInfo.voucherId,
                    amount = onlineVoucherAdditionalPaymentInfo.amount,
                    adyenPayload = encryptedData
                )
            )).map(
            ConfirmAdyenResultMapper
        )

    /**
     * The remote stream is converted to a Flowable that keeps only the newest item when the
     * subscriber falls behind. Each item is then mapped with VouchersResultMapper.
     */
    override fun getVouchers(voucherType: String): Flowable<Resource<OnlineVouchersInfo?>?> =
        (remoteSource.getVouchers(voucherType)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST)).map(
            VouchersResultMapper
        )

    /**
     * Uses the same latest-item backpressure as getVouchers, then maps each item with
     * PaymentMethodsResultMapper.
     */
    override fun getVoucherPaymentMethods(): Flowable<Resource<PaymentMethodsJson?>?>? =
        (remoteSource.getVoucherPaymentMethods()
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST)).map(
            PaymentMethodsResultMapper
        )

    /**
     * This is a lateinit property with no default value. It must be set externally before any
     * confirmAdyen call.
     */
    override lateinit var onlineVoucherAdditionalPaymentInfo: OnlineVoucherAdditionalPaymentInfo
}
