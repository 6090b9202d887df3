/*
 * Converts the reusable bags DTO into an optional domain status, which is empty when the DTO is
 * not filled.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto
import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import app.mapping.ProductPricesMapper

/** Maps API [ReusableBagsStatusDto] to domain Optional<[ReusableBagsStatus]>. */
internal object ReusableBagsStatusMapper :
    (ReusableBagsStatusDto) -> Optional<ReusableBagsStatus> {
    override fun invoke(dto: ReusableBagsStatusDto): Optional<ReusableBagsStatus> {
        val status = if (dto.filled) {
            // Missing counts and progress default to zero and a missing editable flag defaults to
            // false, so a filled DTO always yields a status.
            ReusableBagsStatus(
                inHoldCount = dto.inHoldCount ?: 0,
                maxAllowedCount = dto.maxAllowedCount ?: 0,
                relProgress = dto.relProgress ?: 0.0,
                severity = when (dto.severity) {
                    // Severity 2 maps to YELLOW and 3 maps to RED, and any other value, including
                    // null, gives GREEN.
                    2 -> ReusableBagsStatus.Severity.YELLOW
                    3 -> ReusableBagsStatus.Severity.RED
                    else -> ReusableBagsStatus.Severity.GREEN
                },
                deposit = ProductPricesMapper.toPriceOrNull(dto.deposit),
                editable = dto.editable ?: false
            )
        } else {
            // An unfilled DTO becomes an empty Optional rather than an error.
            null
        }
        return status.toOptional()
    }
}
