/*
 * Jackson-mapped holder for the sections of an order, each read from its own JSON key such as
 * address, suborder or timeslot; every section is nullable, so an absent key leaves that section
 * null.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not listed here are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderSectionsDto(
  @JsonProperty("address")
  val destinationSection: DestinationSectionDto?,
  @JsonProperty("calculation")
  val calculationSection: CalculationSectionDto?,
  @JsonProperty("contacts")
  val contactsSection: ContactsSectionDto?,
  @JsonProperty("packaging")
  val packagingSection: PackagingSectionDto?,
  @JsonProperty("courier")
  val courierSection: CourierSectionDto?,
  @JsonProperty("others")
  val othersSection: OthersSectionDto?,
  @JsonProperty("payment")
  val paymentSection: PaymentSectionDto?,
  @JsonProperty("timeslot")
  val timeSlotSection: TimeSlotSectionDto?,
  @JsonProperty("suborder")
  val suborderSection: SuborderSectionDto?
)
