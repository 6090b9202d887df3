package cz.ixlatia.app.repositories

import app.agreement.model.AgreementsVoImpl.SectionPosition
import app.agreement.model.AnnouncementItem
import app.agreement.model.ItemsProvider
import cz.ixlatia.api.dto.response.user.ProductFavoriteDto
import cz.ixlatia.domain.common.Optional

/*
 * The forms that ResponseMapper reads and builds by: the review's agreement view objects (a block
 * named by its items, the agreements from a map whose absent sections are null, which their readers
 * take as empty, and a section position's server value as a property), an Optional's emptiness as a
 * property, and the favourites of a result's value (null only for a failed result).
 */

fun AgreementBlockVoImpl(background: String, agreementItems: List<AnnouncementItem>) =
    app.agreement.model.AgreementBlockVoImpl(background, agreementItems)

@Suppress("UNCHECKED_CAST")
fun AgreementsVoImpl(agreementSections: Map<SectionPosition, ItemsProvider?>) =
    app.agreement.model.AgreementsVoImpl(agreementSections as Map<SectionPosition, ItemsProvider>)

val SectionPosition.serverValue: String get() = getServerValue()

val Optional<*>.isEmpty: Boolean get() = isEmpty()

val ProductFavoriteDto?.favorites get() = this?.favorites
