/*
 * Holds a masked card number and its expiry date, either of which may be null, as a list item of
 * type CardSectionType.CARD.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.CardSectionType
import java.util.Date

data class CardVO(val maskedCardNumber: String?, val validTo: Date?,
                  val itemType: Identifiable = CardSectionType.CARD) : ListIdentifiable {
    override fun getIdentity() = itemType
}
