package landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.CardSectionType

/**
 * The picture at the top of a membership result.
 */
sealed class ImageVo : ListIdentifiable {
    override fun getIdentity(): Identifiable = CardSectionType.IMAGE

    object Success : ImageVo()
}
