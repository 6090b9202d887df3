/*
 * Runs a search when the keyboard's search action fires: it hides the keyboard, clears focus from
 * the input and passes its text to performSearch marked valid.
 */
package cz.ixlatia.app.ui.search.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.binding4.SearchBinding

/**
 * Editor action listener for search edit input.
 */
class SearchEditorActionListener(
    private val fragment: SearchFragment,
    private val searchBinding: SearchBinding
) : TextView.OnEditorActionListener {

    /**
     * Only IME_ACTION_SEARCH is consumed; other actions return false and keep their default
     * handling.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
            fragment.hideKeyboard()
            searchBinding.searchInput.run {
                clearFocus()
                val query = text.toString()
                fragment.performSearch(query, isValid = true)
            }
            true
        }
        else -> false
    }
}
