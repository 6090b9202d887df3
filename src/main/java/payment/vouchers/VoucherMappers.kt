/*
 * Converts voucher domain models into UI and payment models. Benefit lists become Benefit items
 * with HTML-rendered text. Raw payment-methods JSON becomes an Adyen PaymentMethodsApiResponse
 * paired with a total price. A domain Price becomes a PriceUiModel.
 */
package payment.vouchers

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import app.content.ContentBlockType
import pricing.PriceUiModel
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.onlineVouchers.VoucherBenefit
import payments.PaymentRequest
import feed.items.Benefit
import org.json.JSONObject

/**
 * A null title or content becomes an empty string, and content is trimmed after HTML conversion.
 */
fun List<VoucherBenefit>.toBenefitUiModels(itemType: ContentBlockType): ArrayList<Benefit> =
    this.map { benefit ->
        Benefit(
            title = benefit.title?.toHtmlSpanned() ?: "",
            icon = benefit.icon.orEmpty(),
            content = benefit.content?.toHtmlSpanned()?.trim() ?: "",
            itemType = itemType
        )
    }.toCollection(ArrayList())

/**
 * The price is the unit price of the voucher whose id equals voucherId, multiplied by quantity, so
 * 250 × 3 gives 750. It is null when the info, its vouchers or a matching voucher is missing.
 */
fun PaymentMethodsJson.parsePaymentMethods(
    onlineVouchersInfo: OnlineVouchersInfo?,
    voucherId: Long,
    quantity: Int
): PaymentRequest = PaymentRequest(
    paymentMethodsApiResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(data)) as PaymentMethodsApiResponse,
    price = onlineVouchersInfo?.vouchers?.firstOrNull { it.id == voucherId }?.price?.let { voucherPrice ->
        voucherPrice.copy(amount = voucherPrice.amount * quantity)
    }
)

fun cz.ixlatia.domain.model.Price.toPriceUiModel(): PriceUiModel =
    PriceUiModel(amount = amount, currency = currency)
