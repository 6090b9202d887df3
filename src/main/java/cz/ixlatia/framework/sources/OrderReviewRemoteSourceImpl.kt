/*
 * Wraps the order review service calls as suspend functions that return domain Response values.
 * Each call converts its network result to a Response. On Success, the payload is mapped into
 * domain models and the source is kept. On Error, the source, message and type are copied
 * unchanged. submitOrder is the exception and returns the service's DTO response unmapped.
 */
package cz.ixlatia.framework.sources

import app.mapping.toAgreementSectionDtos
import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.api.dto.request.order.SubmitOrderRequestDto
import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import cz.ixlatia.domain.model.order.Agreements
import cz.ixlatia.domain.model.order.Bank
import cz.ixlatia.domain.model.order.OrderSuccessData
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.model.order.SubmitRedirectResult
import cz.ixlatia.framework.networkResultToResponse

class OrderReviewRemoteSourceImpl(
    private val api: OrderReviewService
) : OrderApi {
    override suspend fun getBanks(): Response<List<Bank>> =
        when (val response = api.getDirectSupportedBanks().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.map {
                    Bank(
                        id = it.id,
                        name = it.name,
                        logoUrl = it.logoUrl
                    )
                },
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    override suspend fun getOrderSummary(
        warehouseId: Long,
        orderType: String,
        isFirstOrder: Boolean,
        countryMode: CountryCodeType
    ): Response<OrderSummary> =
        when (val response = api.getOrderSummaryCoroutine(warehouseId, orderType, isFirstOrder).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                com.google.android.play.core.assetpacks.x0_2.y0(response.data, countryMode),
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    /**
     * isPutBackAllowed is sent as useCredits.
     */
    override suspend fun submitOrder(isPutBackAllowed: Boolean, agreements: Agreements): Response<SubmitOrderResponseDto> =
        api.submitOrderCoroutine(
            SubmitOrderRequestDto(
                useCredits = isPutBackAllowed,
                agreementSections = agreements.toAgreementSectionDtos()
                    .mapNotNull { (key, section) -> section?.let { key to it } }.toMap()
            )
        ).networkResultToResponse()

    override suspend fun submitRedirect(url: String): Response<SubmitRedirectResult> =
        when (val response = api.submitDirectPaymentRedirect(url).networkResultToResponse()) {
            is Response.Success -> {
                val data = response.data
                // paymentData is nullable, so a missing block and a block without success both
                // lead to the Failed branch.
                val paymentData = data.data.paymentData
                val success = paymentData?.success
                // A present success object wins even if an error is also set. Both outcomes are
                // wrapped in Response.Success, so a rejected payment still arrives as a successful
                // network response.
                val result = if (success != null) {
                    SubmitRedirectResult.Success(
                        OrderSuccessData(success.orderId, success.hash, success.subOrder)
                    )
                } else {
                    // The fallback text is used when neither paymentData nor its error message is
                    // available.
                    SubmitRedirectResult.Failed(paymentData?.error?.message ?: "Unknown error: duplicate request maybe")
                }
                Response.Success(result, response.source)
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
}
