/*
 * Combines seven validity flags into one result that is true only when every flag is true, and
 * evaluation stops at the first false.
 */
package cz.ixlatia.app.ui.utils

object AllValidCombiner : (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(
            p1: Boolean,
            p2: Boolean,
            p3: Boolean,
            p4: Boolean,
            p5: Boolean,
            p6: Boolean,
            p7: Boolean
    ): Boolean {
        return p1 && p2 && p3 && p4 && p5 && p6 && p7
    }
}
