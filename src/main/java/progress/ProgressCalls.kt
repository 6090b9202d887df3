package progress

import android.content.Context
import android.view.ViewGroup
import app.ui2.ProgressIndicatorHelper

/** [ProgressIndicatorHelper.addProgressIndicator] in the form the membership screen calls it. */
fun showProgress(context: Context, root: ViewGroup) {
    ProgressIndicatorHelper.addProgressIndicator(context, root)
}

/** [ProgressIndicatorHelper.removeProgressIndicator] in the form the membership screen calls it. */
fun hideProgress(root: ViewGroup) = ProgressIndicatorHelper.removeProgressIndicator(root)
