/*
 * Hides the keyboard through SearchFragment whenever the search input loses focus.
 */
package cz.ixlatia.app.ui.search.fragment

import android.view.View

/**
 * [View.OnFocusChangeListener] for search edit input.
 */
class SearchFocusListener(private val fragment: SearchFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.hideKeyboard()
        }
    }
}
