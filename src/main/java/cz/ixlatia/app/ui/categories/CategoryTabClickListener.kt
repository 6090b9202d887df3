/*
 * Logs an analytics menu click every time a category tab is clicked. When the clicked tab is
 * already selected, it also scrolls that tab's list to the top.
 */
package cz.ixlatia.app.ui.categories

import app.analytics.AnalyticsTracker
import android.view.View
import com.google.android.material.tabs.TabLayout
import user.MenuTarget
import user.MenuType

internal class CategoryTabClickListener(
    val categoryName: String,
    val tab: TabLayout.Tab,
    val fragment: CategoryFragment,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {

        AnalyticsTracker.trackMenuClick(
            MenuTarget.SHORTENED_CATEGORY,
            MenuType.CATEGORY_TAB,
            categoryName,
        )
        // Clicking the already selected tab scrolls its list back to the top
        if (tab.isSelected) {
            // Pages are looked up by tags of the form "f" plus id, so position 2 looks up "f2". If
            // nothing is found, or the fragment is not a CategoryTabFragment, nothing scrolls.
            fragment.childFragmentManager.findFragmentByTag("f$position")?.let { child ->
                (child as? CategoryTabFragment)?.let { tabFragment ->
                    tabFragment.binding.list.layoutManager?.scrollToPosition(0)
                }
            }
        }
    }
}
