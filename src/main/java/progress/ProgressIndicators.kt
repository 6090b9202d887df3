package progress

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui2.ProgressIndicatorHelper

/** Shows the progress indicator over this screen root (a ViewGroup; other views show none). */
fun Context.addProgressIndicator(root: View) {
    (root as? ViewGroup)?.let { ProgressIndicatorHelper.addProgressIndicator(this, it) }
}

fun View.removeProgressIndicator() = ProgressIndicatorHelper.removeProgressIndicator(this as? ViewGroup)
