/*
 * Request body that carries a single non-null password string under the JSON key password.
 */
package cz.ixlatia.api.dto.request.validation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest

@JsonIgnoreProperties(ignoreUnknown = true)
data class PasswordStrengthRequestDto(@JsonProperty("password") val password: String) : ApiRequest
