/*
 * Shows the collapsing toolbar's title only once the app bar has scrolled away from fully
 * expanded.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class AppBarOffsetListener(
    private val fragment: OnlineVouchersFragment,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Zero means fully expanded; a collapsed bar reports a negative offset such as -120, which
        // enables the title.
        val expanded = verticalOffset == 0
        // Throws if the fragment's binding is null, so callbacks must only arrive while its view
        // exists.
        with(fragment.binding!!) {
            (collapsingToolbarLayout as CollapsingToolbarLayout).isTitleEnabled = expanded.not()
        }
    }
}
