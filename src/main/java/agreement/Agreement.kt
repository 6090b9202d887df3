package agreement

import app.agreement.model.AgreementsVoImpl.SectionPosition

/** The order review's agreements as the review screen's observer names their kinds. */
object Agreement {

    /**
     * The kinds of agreement sections, keyed as the review's agreements are
     * ([app.agreement.model.AgreementsVoImpl.getItemsByType]): the news consents sit in the top
     * section, under its title, and the order's own terms in the bottom one.
     */
    object AgreementType {
        @JvmField val News = SectionPosition.TOP_SECTION
        @JvmField val Order = SectionPosition.BOTTOM_SECTION
    }
}
