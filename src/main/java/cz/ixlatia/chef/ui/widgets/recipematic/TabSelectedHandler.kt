package cz.ixlatia.chef.ui.widgets.recipematic

import com.google.android.material.tabs.TabLayout

class TabSelectedHandler(
  val view: RecipeMaticView
) : TabLayout.OnTabSelectedListener {
  // Shows the recipes of the tab stored in the selected tab's tag
  override fun onTabSelected(tab: TabLayout.Tab) {
    // Tabs whose tag is not a RecipeMaticView.Tab are ignored.
    tab.tag.also {
      (it as? RecipeMaticView.Tab)?.let { selectedTab ->
        view.selectTab(selectedTab)
      }
    }
  }

  /**
   * Only selection changes the list; the other two callbacks do nothing.
   */
  override fun onTabUnselected(tab: TabLayout.Tab) = Unit

  override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
