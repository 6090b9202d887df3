/*
 * Lists the credit-solution choices, each paired with its server string.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class CreditSolutionDto(private val serverValue: String) {
	CREDITS("credits"),
	CREDITS_CHARITY("credits_charity"),

	@JsonEnumDefaultValue
	NO_COMPENSATION("no_compensation");

	/**
	 * Jackson uses this server string only when it is configured to handle enums through toString.
	 */
	override fun toString(): String {
		return serverValue
	}
}
