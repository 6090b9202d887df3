/*
 * Exposes a fixed list of announcement items as an agreement block.
 */
package app.agreement.model

class AgreementBlockVoImpl(
    background: String,
    private val mBlocks: List<AnnouncementItem>
) : AgreementBlockVo {

    override fun getBlocks(): List<AnnouncementItem> = mBlocks
}
