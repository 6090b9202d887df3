/*
 * Reusable bag state: held and allowed counts, relative progress, a severity level, an optional
 * deposit and editability; counts and progress default to zero.
 */
package cz.ixlatia.app.models.reusablebags

import cz.ixlatia.domain.model.Price

data class ReusableBagsStatus(
    val inHoldCount: Int = 0,
    val maxAllowedCount: Int = 0,
    val relProgress: Double = 0.0,
    val severity: Severity,
    val deposit: Price?,
    val editable: Boolean,
) {
    enum class Severity {
        GREEN,
        YELLOW,
        RED
    }
}
