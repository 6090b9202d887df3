/*
 * Describes one module from JSON: its type, an on/off flag, and optional texts, URLs, paths and
 * extra flags, with undeclared JSON fields skipped.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent moduleType becomes UNKNOWN and an absent enabled becomes false; every other field is
 * nullable and stays null when missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ModuleDto(
    @JsonProperty("moduleType") val moduleType: ModuleTypeDto = ModuleTypeDto.UNKNOWN,
    @JsonProperty("name") val name: String?,
    @JsonProperty("enabled") val enabled: Boolean = false,
    @JsonProperty("email") val email: String?,
    @JsonProperty("termsOfUse") val termsOfUse: String?,
    @JsonProperty("path") val path: String?,
    @JsonProperty("gdpr") val gdpr: String?,
    @JsonProperty("feedbackFormUrl") val feedbackFormUrl: String?,
    @JsonProperty("cdnBaseUrl") val cdnBaseUrl: String?,
    @JsonProperty("authorityVerifyPath") val authorityVerifyPath: String?,
    @JsonProperty("promotingEnabled") val promotingEnabled: Boolean?,
    @JsonProperty("freeExpressEnabled") val freeExpressEnabled: Boolean?
)
