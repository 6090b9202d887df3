/*
 * Forwards every click on the attached view to the homepage listener's section refresh.
 */
package cz.ixlatia.app.ui.homepage

import android.view.View

class ActionClickListener(val homepage: HomepageAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        homepage.listener.onSectionRefresh()
    }
}
