package progress

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui2.ProgressIndicatorHelper

/** [ProgressIndicatorHelper.showFragmentProgressIndicator] in the form the screens call it. */
fun Context.showFragmentProgressIndicator(fragment: Fragment) =
    ProgressIndicatorHelper.showFragmentProgressIndicator(this, fragment)

/** [ProgressIndicatorHelper.removeFragmentProgressIndicator] in the form the screens call it. */
fun Fragment.removeFragmentProgressIndicator() =
    ProgressIndicatorHelper.removeFragmentProgressIndicator(this)

/** The same, with the fragment as its argument. */
@JvmName("removeFragmentProgressIndicatorOf")
fun removeFragmentProgressIndicator(fragment: Fragment) = fragment.removeFragmentProgressIndicator()
