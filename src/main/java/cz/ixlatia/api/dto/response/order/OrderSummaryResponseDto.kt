/*
 * Jackson-mapped order summary response with a status, order info, statistics, delivery times, gtm
 * data and links, plus an orderId derived from the gtm data.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderSummaryResponseDto(
  @JsonProperty("status")
  override val status: StatusDto? = StatusDto.Unknown,
  @JsonProperty("order")
  val orderInfo: OrderInfoDto?,
  @JsonProperty("stats")
  val premiumStatistics: PremiumStatsDto?,
  @JsonProperty("dateTimeSuccess")
  val deliveryTimes: DeliveryTimesDto?,
  @JsonProperty("gtm")
  val gtmData: GtmDataDto?,
  @JsonProperty("urls")
  val urls: DeeplinksDto?
) : StatusResponseDto {

  /**
   * Computed once at construction and excluded from JSON. It is gtmData.transactionId, or -1 when
   * that chain gives null, so a response without a gtm key yields -1.
   */
  @JsonIgnore
  val orderId: Long = gtmData?.transactionId ?: -1
}
