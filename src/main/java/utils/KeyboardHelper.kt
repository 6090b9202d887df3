package utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import cz.ixlatia.framework.base.BaseFragment

/**
 * Shows the soft keyboard for the focused view of a fragment's window, and hides it.
 */
object KeyboardHelper {

    fun show(context: Context, fragment: BaseFragment) {
        val view = fragment.activity?.currentFocus ?: return
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hide(fragment: BaseFragment) = fragment.hideKeyboard()
}
