/*
 * Home-page widget that shows recipe lists under tabs, using a recycler plus an empty-state text.
 * bind stores four lists keyed by Tab, builds the TabLayout tabs once and refreshes the current
 * tab. selectTab is the one place that swaps the adapter's list; init, bind and the tab listener
 * all call it. Each TabLayout tab carries its Tab value in tag, which maps a selection back to its
 * list.
 */
package cz.ixlatia.chef.ui.widgets.recipematic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.sezamo.app.R
import cz.ixlatia.chef.ui.homepage.HomepageView
import cz.ixlatia.common.hideView
import cz.ixlatia.common.makeInvisible
import cz.ixlatia.common.show
import cz.ixlatia.domain.model.chef.ChefRecipe
import cz.ixlatia.domain.model.chef.ChefRecipeMatic
import androidx.viewbinding.ViewBindings
import ui.binding.RecipeMaticViewBinding

class RecipeMaticView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
  
  private var binding: RecipeMaticViewBinding? = null

  /**
   * Set by bind and read at click time, so clicks that come before bind are ignored.
   */
  var listener: RecipeMaticListener? = null
  private var showOwnTab: Boolean = false
  /**
   * Lists per tab, replaced on every bind; the map is empty until the first bind.
   */
  private val recipesByTab = HashMap<Tab, List<ChefRecipe>>()
  private var selectedTab: Tab = Tab.RECOMMENDED
  private val adapter: RecipeMaticAdapter = RecipeMaticAdapter(RecipeIdClickHandler(this))

  init {
    val view = View.inflate(context, R.layout.widget_recipe_matic, this)
    // Looks up every child of the layout; the id of the first missing one is reported
    var id = R.id.allRecipes
    val inflatedBinding = run bindViews@{
      val allRecipes = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bindViews null
      id = R.id.backgroundColorView
      // Some children are only checked for presence and are not kept in the binding, but a missing
      // one still stops construction.
      ViewBindings.findChildViewById<View>(view, id) ?: return@bindViews null
      id = R.id.champignon
      ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bindViews null
      id = R.id.emptyText
      val emptyText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bindViews null
      id = R.id.guideOnion
      ViewBindings.findChildViewById<Guideline>(view, id) ?: return@bindViews null
      id = R.id.onion
      ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bindViews null
      id = R.id.recycler
      val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bindViews null
      id = R.id.space
      ViewBindings.findChildViewById<Space>(view, id) ?: return@bindViews null
      id = R.id.tabs
      val tabs = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@bindViews null
      id = R.id.tomato
      ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bindViews null
      RecipeMaticViewBinding(view as ConstraintLayout, allRecipes, emptyText, recycler, tabs)
    }
    if (inflatedBinding == null) {
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    binding = inflatedBinding

    getBinding().allRecipes.setOnClickListener { listener?.openAllRecipes(selectedTab) }
    getBinding().tabs.addOnTabSelectedListener(TabSelectedHandler(this))
    getBinding().recycler.adapter = adapter
    // Before any bind the map is empty, so this only submits an empty list and leaves visibility
    // as the layout sets it.
    selectTab(selectedTab)
  }

  /**
   * The HomepageView is stored as a RecipeMaticListener, so it must implement that interface. bind
   * may be called again: the lists are replaced each time, but the tabs are not rebuilt.
   */
  fun bind(
    listener: HomepageView,
    showOwnTab: Boolean,
    recipeMatic: ChefRecipeMatic
  ) {
    this.listener = listener
    this.showOwnTab = showOwnTab
    recipesByTab[Tab.RECOMMENDED] = recipeMatic.recommendedRecipes
    recipesByTab[Tab.FAVORITES] = recipeMatic.favoriteRecipes
    recipesByTab[Tab.NEW] = recipeMatic.newRecipes
    recipesByTab[Tab.OWN] = recipeMatic.userRecipes

    var hasRecommendedRecipes = false
    // Tabs are built only while the TabLayout is empty, so later binds update lists but never add
    // or remove tabs. For example, a New list that becomes non-empty after the first bind gets no
    // tab.
    if (getBinding().tabs.tabCount <= 0) {
      if (recipesByTab[Tab.RECOMMENDED]?.isNotEmpty() == true) {
        hasRecommendedRecipes = true
        getBinding().tabs.addTab(
            getBinding().tabs.newTab().apply { tag = Tab.RECOMMENDED }.setText(resources.getString(R.string.chef_recipe_matic_recommended))
          )
      }
      // The favorites tab is added whenever tabs are built, even when its list is empty.
      getBinding().tabs.addTab(
          getBinding().tabs.newTab().apply {
              setText(resources.getString(R.string.chef_recipe_matic_favorites))
              tag = Tab.FAVORITES
              // Without a recommended tab, favorites becomes the selected tab, and selectTab runs
              // first so selectedTab is already FAVORITES for the refresh at the end.
              if (!hasRecommendedRecipes) {
                selectTab(Tab.FAVORITES)
                select()
              }
            }
        )
      // The own tab needs both the caller's flag and a non-empty list.
      if (showOwnTab && recipesByTab[Tab.OWN]?.isNotEmpty() == true) {
        getBinding().tabs.addTab(
            getBinding().tabs.newTab().apply {
                setText(resources.getString(R.string.chef_recipe_matic_own))
                tag = Tab.OWN
              }
          )
      }
      if (recipesByTab[Tab.NEW]?.isNotEmpty() == true) {
        getBinding().tabs.addTab(
            getBinding().tabs.newTab().apply {
                tag = Tab.NEW
                setText(resources.getString(R.string.chef_recipe_matic_new))
              }
          )
      }
    }

    // Shows the current tab's freshly stored list; on later binds this is the only update the
    // recycler gets.
    selectTab(selectedTab)
  }

  /**
   * Changes only the shown list and the empty state; the TabLayout's selected tab is left as it
   * is.
   */
  fun selectTab(tab: Tab) {
    selectedTab = tab
    adapter.tab = tab
    // The button text is the same resource for every tab.
    getBinding().allRecipes.setText(R.string.chef_recipe_matic_own_button)
    if (!recipesByTab[selectedTab].isNullOrEmpty()) {
      getBinding().recycler.show()
      getBinding().emptyText.hideView()
      adapter.submitList(recipesByTab[selectedTab]!!)
    } else {
      // An empty list clears the rows. Only FAVORITES shows the empty text and hides the recycler;
      // other tabs leave the visibility of both views as it was.
      adapter.submitList(emptyList())
      when (selectedTab) {
        Tab.FAVORITES -> {
          getBinding().emptyText.text = resources.getString(R.string.chef_recipe_matic_favorites_empty)
          getBinding().recycler.makeInvisible()
          getBinding().emptyText.show()
        }
        else -> {
          // DO NOTHING
        }
      }
    }
  }

  private fun getBinding(): RecipeMaticViewBinding {
    return binding!!
  }

  /**
   * The declaration order does not set the tab order; bind adds the tabs as recommended,
   * favorites, own, new.
   */
  enum class Tab {
    RECOMMENDED, OWN, NEW, FAVORITES
  }

  companion object {
    const val DEFAULT_KEY = 0
  }
}
