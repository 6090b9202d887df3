/*
 * Places card types whose txVariant contains "plcc" or "cbcc" first, because comparing c2 to c1
 * reverses Boolean order, in which false precedes true; a null argument throws.
 */
package cards

import app.card.DetectedCardType

internal class CardTypeComparator : Comparator<DetectedCardType> {

    override fun compare(
        c1: DetectedCardType?,
        c2: DetectedCardType?
    ): Int {

        val c1back = c1!!.cardType.txVariant.contains("plcc") || c1!!.cardType.txVariant.contains("cbcc")
        val c2back = c2!!.cardType.txVariant.contains("plcc") || c2!!.cardType.txVariant.contains("cbcc")
        return c2back.compareTo(c1back)
    }


}
