/*
 * Shows and hides a full-screen progress view inside a fragment's root view and finds it again by
 * a string tag among the root's direct children. updateProgressIndicator chooses between showing
 * and removing from the loading flag. Both paths do nothing when the fragment has no view or its
 * view is not a ViewGroup. Adding first looks for an existing tagged child, so repeated show calls
 * leave only one indicator in place.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.sezamo.app.R

/**
 * Helper managing progress indicators on fragments.
 */
object ProgressIndicatorHelper {

    fun updateProgressIndicator(loading: Boolean, context: Context, fragment: Fragment) {
        if (loading) {
            showFragmentProgressIndicator(context, fragment)
        } else {
            removeFragmentProgressIndicator(fragment)
        }
    }

    fun showFragmentProgressIndicator(context: Context, fragment: Fragment) {
        fragment.view?.let {
            if (it is ViewGroup) {
                addProgressIndicator(context, it)
            }
        }
    }

    fun addProgressIndicator(context: Context, root: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // The view is inflated with attachToRoot set to false, so the root supplies the layout
        // params. It is added below only when no tagged child already exists.
        val progressIndicator = inflater.inflate(R.layout.component_progress_indicator_fullscreen, root, false)
        return findProgressIndicator(root)?.also {
            // progress indicator already shown, do nothing
        } ?: progressIndicator.also {
            // This tag must equal the one that findProgressIndicator searches for, or later
            // removal will not find the view.
            progressIndicator.tag = "progress-helper"
            root.addView(it)
        }
    }

    fun removeFragmentProgressIndicator(fragment: Fragment) {
        fragment.view?.let {
            if (it is ViewGroup) {
                removeProgressIndicator(it)
            }
        }
    }

    fun removeProgressIndicator(root: ViewGroup?) {
        findProgressIndicator(root)?.let { root?.removeView(it) }
    }

    fun findProgressIndicator(root: ViewGroup?): View? = root?.children?.find {
        it.tag == "progress-helper"
    }
}

/** [ProgressIndicatorHelper.showFragmentProgressIndicator] as a top-level call. */
fun showFragmentProgressIndicator(context: Context, fragment: Fragment) =
    ProgressIndicatorHelper.showFragmentProgressIndicator(context, fragment)

/** [ProgressIndicatorHelper.removeFragmentProgressIndicator] as a top-level call. */
fun removeFragmentProgressIndicator(fragment: Fragment) = ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
