/*
 * Holds the config payload that ConfigResponse reads from "data", with each part of the config in
 * its own DTO. Every part is declared nullable, so callers must handle any of them being null.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Several property names differ from their JSON keys, for example "minimalPrice" maps to
 * minimalPricesDto and "lastSupportedVersion" maps to supportedVersionDto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfigDto(
    @JsonProperty("customerCare") val customerCareDto: CustomerCareDto?,
    @JsonProperty("minimalPrice") val minimalPricesDto: MinimalPricesDto?,
    @JsonProperty("address") val address: AddressConfigDto?,
    @JsonProperty("lastSupportedVersion") val supportedVersionDto: LastSupportedVersionDto?,
    @JsonProperty("keys") val keysDto: KeysDto?,
    @JsonProperty("modules") val modules: List<ModuleDto>?,
    @JsonProperty("paymentGateway") val paymentGateway: PaymentGatewayDto?,
    @JsonProperty("images") val imagesConfig: ImagesConfigDto?,
    @JsonProperty("homepageComponents") val homepageComponents: List<HomepageComponentConfigDto>?,
    @JsonProperty("authConfig") val authConfigDto: AuthConfigDto?
)
