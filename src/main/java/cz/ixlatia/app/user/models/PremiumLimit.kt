/*
 * Remaining and total counts, each null when missing from the JSON.
 */
package cz.ixlatia.app.user.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumLimit(
    val remaining: Int? = null,
    val total: Int? = null
)
