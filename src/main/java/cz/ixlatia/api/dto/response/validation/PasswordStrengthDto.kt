/*
 * Describes the result of a password strength check, exposed through the Data interface.
 */
package cz.ixlatia.api.dto.response.validation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.Data

/**
 * Every field is nullable and unknown keys are ignored, so a partial JSON object still
 * deserializes, leaving missing values null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PasswordStrengthDto(
    @JsonProperty("strength") val strength: Int?,
    @JsonProperty("percentage") val percentage: Int?,
    @JsonProperty("strengthText") val strengthText: String?,
    @JsonProperty("passwordLabel") val passwordLabel: String?,
    @JsonProperty("errorMsg") val errorMsg: String?,
    @JsonProperty("valid") val valid: Boolean?
) : Data
