/*
 * Converts a ReusableBagsInfo into the leveled progress bar's Progress from a pluralised held-bags
 * label, the fraction as a float and a level picked from the status.
 */
package cz.ixlatia.app.ui.reusablebags

import android.content.Context
import bags.BagsStatus
import bags.ReusableBagsInfo
import com.sezamo.app.R
import cz.ixlatia.ds.components.leveledprogressbar.Progress

fun ReusableBagsInfo.toProgress(context: Context): Progress {
    val inHold = context.resources.getQuantityString(
        R.plurals.reusable_bags_in_hold_unit,
        current,
        current
    )
    val progress = progressFraction.toFloat()
    // The level rises with the status: RED gives 3, YELLOW 2 and GREEN 1.
    val level = when (status) {
        BagsStatus.RED -> 3
        BagsStatus.YELLOW -> 2
        BagsStatus.GREEN -> 1
    }
    return Progress(max, current, progress, level, inHold)
}
