/*
 * Screen that shows the recipe states from ChefFavoritesViewModel as a grid, with a search action
 * in the toolbar menu. onCreateView inflates the layout and builds the binding by hand,
 * onViewCreated wires the toolbar and the list, and onDestroyView clears the binding. The adapter
 * is fed from the view model's recipeState LiveData. Tapping a recipe navigates to the detail
 * screen with that recipe's id.
 */
package cz.ixlatia.chef.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cz.ixlatia.framework.base.ToolbarNavFragment
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.chef.vm.ChefFavoritesViewModel
import cz.ixlatia.common.EndlessScrollListener
import includes.AgreementBlockBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding4.BottomSheetBinding

class ChefFavoritesFragment : ToolbarNavFragment() {

    private val viewModel: ChefFavoritesViewModel by viewModel()

    init {
        hasMenu = true
    }

    /**
     * Set in onCreateView and nulled in onDestroyView. The !! reads in onViewCreated and setupList
     * depend on running between those two calls.
     */
    var binding: BottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.screen_chef_favorites, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.includeToolbar
        val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
        if (includeToolbar != null) {
            // The included view must be a MaterialToolbar, or this cast throws ClassCastException.
            val toolbar = includeToolbar as MaterialToolbar
            val toolbarBinding = AgreementBlockBinding(toolbar, toolbar, 3)
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
            if (recycler != null) {
                return BottomSheetBinding(7, recycler, view as ConstraintLayout, toolbarBinding)
                    .also { binding = it }
                    .root
            }
            missingId = R.id.recycler
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the toolbar back out of the nested binding that onCreateView built.
        val toolbar = (binding!!.gripper as AgreementBlockBinding).toolbar as MaterialToolbar
        setupToolbar(toolbar, navController(), null)
        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chef_search_icon, menu)
    }

    override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.search -> navController().navigate(
                R.id.toChefSearch
            )
        }
    }

    fun setupList() {
        // The span size lookup and the endless-scroll listener are attached only when the
        // recycler's layout manager is a GridLayoutManager. The adapter is set either way.
        RecipeClickHandler().let(::ChefFavoritesAdapter).also { adapter ->
            ((binding!!.contentView as RecyclerView).layoutManager as? GridLayoutManager)?.let { gridLayoutManager ->
                gridLayoutManager.spanSizeLookup = FavoritesSpanSizeLookup(adapter, requireContext())
                (binding!!.contentView as RecyclerView).addOnScrollListener(EndlessScrollListener(gridLayoutManager, viewModel))
            }
            (binding!!.contentView as RecyclerView).adapter = adapter
            // Each emitted list is diffed against the current one through
            // ChefFavoritesDiffCallback. Observing with viewLifecycleOwner ties the subscription
            // to the view rather than the fragment.
            viewModel.recipeState.observe(viewLifecycleOwner) { adapter.submitList(it) }
        }
    }


    /**
     * Builds the detail screen's arguments by putting the clicked id into the bundle as a long
     * under the key recipeId.
     */
    inner class RecipeClickHandler : (Long) -> Unit {
        override operator fun invoke(recipeId: Long) {
            val arguments = HashMap<String, Any>()
            arguments["recipeId"] = recipeId
            val bundle = Bundle()
            if (arguments.containsKey("recipeId")) {
                bundle.putLong("recipeId", arguments["recipeId"] as Long)
            }
            navController().navigate(R.id.toChefRecipeDetail, bundle, null, null)
        }
    }

}
