package cz.ixlatia.app.ui.homepage

import android.view.View

/**
 * Forwards button clicks to the homepage adapter's listener.
 */
class HomepageButtonClickListener(val adapter: HomepageAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        // The clicked view is ignored; every click reaches the same callback.
        adapter.listener.onButtonClick()
    }
}
