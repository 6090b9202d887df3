package landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.CardSectionType

/**
 * A date line of a membership result; time is in epoch milliseconds.
 */
sealed class SecondaryTextVo : ListIdentifiable {
    abstract val time: Long

    override fun getIdentity(): Identifiable = CardSectionType.SECONDARY_TEXT

    /** The day from which the benefits can be used. */
    data class DrawingDate(override val time: Long) : SecondaryTextVo()

    /** The day of the next membership payment. */
    data class NextPaymentDate(override val time: Long) : SecondaryTextVo()
}
