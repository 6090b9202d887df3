/*
 * Holds one section's background and its ordered blocks, and exposes the blocks as the section's
 * items.
 */
package app.agreement.model

class AgreementSectionVoImpl(
    val background: String,
    val agreementBlocks: List<AgreementBlockVo>
) : ItemsProvider {

    override fun getItems(): List<AgreementBlockVo> = agreementBlocks

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementSectionVoImpl) return false

        if (background != other.background) return false
        // List equality is checked element by element in order, so the same blocks in a different
        // order make two sections unequal.
        if (agreementBlocks != other.agreementBlocks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = background.hashCode()
        result = 31 * result + agreementBlocks.hashCode()
        return result
    }

    override fun toString(): String {
        return "AgreementSectionVoImpl(background=$background, agreementBlocks=$agreementBlocks)"
    }
}
