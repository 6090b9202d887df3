/*
 * Gives short names to ProgressIndicatorHelper's calls: show, hide and setVisible work on a
 * fragment's indicator, while showInContainer and hideInContainer work on one added to a given
 * ViewGroup. Each passes its arguments straight on and returns the helper's result.
 */
package progress

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui2.ProgressIndicatorHelper

/** [ProgressIndicatorHelper] under the names the review's observers call it by. */
object ProgressOverlay {
    fun show(context: Context, fragment: Fragment) = ProgressIndicatorHelper.showFragmentProgressIndicator(context, fragment)

    fun hide(fragment: Fragment) = ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)

    /**
     * Takes visible first, in the same order as updateProgressIndicator.
     */
    fun setVisible(visible: Boolean, context: Context, fragment: Fragment) = ProgressIndicatorHelper.updateProgressIndicator(visible, context, fragment)

    fun showInContainer(context: Context, container: ViewGroup) = ProgressIndicatorHelper.addProgressIndicator(context, container)

    fun hideInContainer(container: ViewGroup) = ProgressIndicatorHelper.removeProgressIndicator(container)
}
