/*
 * Builds ComplaintData from a ComplaintDto by splitting its sections into enabled and disabled
 * item lists with findSectionItems, and copies charityName and premium unchanged.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.complaint.ComplaintDto
import cz.ixlatia.api.dto.response.complaint.SectionTypeDto
import cz.ixlatia.app.data.findSectionItems
import cz.ixlatia.app.models.complaint.ComplaintData
import kotlin.jvm.internal.Lambda

class ComplaintDtoMapper : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as ComplaintDto
        // When sections is null, both item lists become empty lists, never null.
        return ComplaintData(
            regularItems = it.sections?.let { sections -> findSectionItems(sections, SectionTypeDto.ENABLED) } ?: emptyList(),
            notAllowedItems = it.sections?.let { sections -> findSectionItems(sections, SectionTypeDto.DISABLED) } ?: emptyList(),
            charityName = it.charityName,
            premium = it.premium
        )
    }
}
