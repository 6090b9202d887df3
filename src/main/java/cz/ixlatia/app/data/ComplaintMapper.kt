/*
 * Converts complaint API responses into app models: a submitted claim becomes an acknowledgement
 * with its items and their reasons, and a list of sections yields the items of one section type.
 * Absent optional values get fixed defaults (empty text, one piece, zero price, false flags), so
 * the models carry no nulls for them. The object at the end exposes the claim conversion under the
 * ComplaintMapper name.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.complaint.ComplaintClaimDto
import cz.ixlatia.api.dto.response.complaint.CreditSolutionDto
import cz.ixlatia.api.dto.response.complaint.SectionDto
import cz.ixlatia.api.dto.response.complaint.SectionTypeDto
import cz.ixlatia.app.models.complaint.ComplaintAcknowleged
import cz.ixlatia.app.models.complaint.ComplaintItem
import cz.ixlatia.app.models.complaint.ComplaintReason
import cz.ixlatia.app.models.complaint.ComplaintSuccessItem
import cz.ixlatia.app.models.complaint.CreditSolution
import app.mapping.toPrice
import app.mapping.toPriceOrNull
import app.mapping.toPriceOrZero

fun toComplaintAcknowledged(dto: ComplaintClaimDto): ComplaintAcknowleged {
    return ComplaintAcknowleged(
        hideWidget = dto.hideWidget,
        totalPrice = dto.totalPrice.toPrice(),
        creditSolution = when (dto.creditSolution) {
            // Any other value, including null, falls to NO_COMPENSATION.
            CreditSolutionDto.CREDITS -> CreditSolution.CREDITS
            CreditSolutionDto.CREDITS_CHARITY -> CreditSolution.CREDITS_CHARITY
            else -> CreditSolution.NO_COMPENSATION
        },
        items = dto.items.map { item ->
            ComplaintSuccessItem(
                name = item.name.orEmpty(),
                warrantyClaimItemId = item.warrantyClaimItemId,
                imageUrl = item.cdnUrl,
                price = item.price.toPriceOrZero(),
                claimedPieces = item.claimedPieces ?: 1,
                reasons = item.reasons?.map {
                    // A missing reason list gives an empty list; sortedBy is stable, so reasons
                    // with equal positions keep their server order.
                    ComplaintReason(
                        key = it.key.orEmpty(),
                        label = it.reasonName.orEmpty(),
                        imgForm = it.imgForm ?: false,
                        textArea = it.textArea ?: false,
                        // Reasons without a rank are placed after the ranked ones
                        position = it.rank?.toLong() ?: System.currentTimeMillis()
                    )
                }?.sortedBy { it.position }.orEmpty()
            )
        }
    )
}

/**
 * Only the first section whose type matches is used. A missing section or null items both give an
 * empty list.
 */
fun findSectionItems(
    dto: List<SectionDto>,
    sectionTypeDto: SectionTypeDto
): List<ComplaintItem> {
    return dto.firstOrNull { it.type == sectionTypeDto }?.items?.map { itemDto ->
        ComplaintItem(
            id = itemDto.id,
            imageUrl = itemDto.imageUrl,
            multiplier = itemDto.multiplier ?: 1,
            name = itemDto.name.orEmpty(),
            pieces = itemDto.pieces ?: 1,
            priceComposition = itemDto.priceComposition.toPriceOrZero(),
            additionalPrice = itemDto.additionalPrice.toPriceOrNull(),
        )
    }.orEmpty()
}

/** The mapping functions above as `ComplaintMapper.…`, the form their callers use. */
object ComplaintMapper {
    /**
     * The fully qualified name is needed because an unqualified call here would resolve to this
     * member and call itself forever.
     */
    fun toComplaintAcknowledged(dto: ComplaintClaimDto): ComplaintAcknowleged = cz.ixlatia.app.data.toComplaintAcknowledged(dto)
}
