/*
 * Shows a grid of recipe sections from ChefRecipeAttributesViewModel and lets the user narrow them
 * by choosing attributes. onCreateView inflates the layout and builds the binding by hand.
 * onViewCreated then sets up the toolbar and title and calls setupViews, which wires the adapter,
 * the grid and the scroll listener and starts observing the sections. Taps in the list come back
 * through one callbacks object. It either navigates or pushes a new list into
 * viewModel.selectedAttributes, which the view model turns into new sections. The binding exists
 * only between onCreateView and onDestroyView, and everything that uses it must run inside that
 * window.
 */
package cz.ixlatia.chef.ui.recipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.framework.base.ToolbarNavFragment
import binding.ScreenChefRecipesBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.chef.model.transactionarguments.FilterArguments
import cz.ixlatia.chef.vm.ChefRecipeAttributesViewModel
import cz.ixlatia.common.EndlessScrollListener
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.binding4.BadgeReservationBinding
import androidx.viewbinding.ViewBindings

internal class ChefRecipesFragment : ToolbarNavFragment() {
    // The view model is created with the attribute slugs passed in the navigation arguments
    val viewModel: ChefRecipeAttributesViewModel by viewModel {
        // With no arguments bundle, args is null and the view model starts with an empty slug
        // list.
        val args = arguments?.let { ChefRecipesFragmentArgs.fromBundle(it) }
        parametersOf(args?.attributes?.slugs ?: emptyList<String>())
    }
    private var binding: ScreenChefRecipesBinding? = null

    /**
     * Must run after onCreateView has set binding, because binding!! throws if it is still null.
     */
    fun setupViews() {
        val callbacks = object : ChefRecipesCallbacks {
            override fun onSearchClicked() {
                navController().navigate(ActionOnlyNavDirections(R.id.toChefSearch))
            }

            override fun onRecipeClicked(id: Long) {
                navController().navigate(
                    R.id.toRecipeDetail,
                    bundleOf("recipeId" to id),
                    null,
                    null
                )
            }

            override fun onAttributeAdded(attribute: ChefRecipeAttribute) {
                val selectedAttributes = viewModel.selectedAttributes
                // Takes a copy of the current selection, or an empty list before the first value,
                // and appends to it. Nothing checks for an entry with the same slug already being
                // there.
                val updated = (selectedAttributes.value ?: emptyList()).toMutableList()
                updated.add(attribute)
                selectedAttributes.onNext(updated)
            }

            override fun onAttributeRemoved(attribute: ChefRecipeAttribute) {
                val slug = attribute.slug
                val selectedAttributes = viewModel.selectedAttributes
                // Matching is by slug, so every entry sharing the removed attribute's slug is
                // dropped in one emission.
                selectedAttributes.onNext((selectedAttributes.value ?: emptyList()).filter { it.slug != slug })
            }

            override fun onRetryClicked() {
                // The filter screen gets the slugs of the current selection, or an empty list if
                // nothing has been selected yet.
                val slugs = viewModel.selectedAttributes.value?.map { it.slug } ?: emptyList()
                navController().navigate(ToChefFilterDirections(FilterArguments(slugs)))
            }
        }

        val adapter = RecipesAdapter(callbacks)
        // The column count comes from a resource, so it can differ per configuration.
        // ChefRecipesSpanSizeLookup then decides how many of those columns each item spans.
        val spanCount = resources.getInteger(R.integer.chef_recipes_column_count)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        layoutManager.spanSizeLookup = ChefRecipesSpanSizeLookup(adapter, requireContext())

        val recyclerView = binding!!.recycler as RecyclerView
        recyclerView.setLayoutManager(layoutManager)
        // The scroll listener shares the same layout manager that the grid uses, so both see the
        // same positions.
        recyclerView.addOnScrollListener(EndlessScrollListener(layoutManager, viewModel))
        recyclerView.setAdapter(adapter)

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed. Each emission is diffed against the previous list by the adapter.
        viewModel.sections.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
    }

    /**
     * Each required child view is looked up by ID. If one is missing, the lookup throws a
     * NullPointerException naming that resource, so the layout must keep includeToolbar, toolbar
     * and recycler.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view: View = inflater.inflate(R.layout.screen_chef_recipes, group, false)
        val includeToolbar: View? = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
        if (includeToolbar == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.includeToolbar))
        }
        val appBarLayout = includeToolbar as AppBarLayout
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(includeToolbar, R.id.toolbar)
        if (toolbar == null) {
            throw NullPointerException("Missing required view with ID: " + includeToolbar.getResources().getResourceName(R.id.toolbar))
        }
        // Wraps the included AppBarLayout together with its toolbar. onViewCreated reads the
        // toolbar back from this binding.
        val toolbarIncludeBinding = BadgeReservationBinding(3, toolbar, appBarLayout, appBarLayout)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
        if (recycler != null) {
            val root = view as ConstraintLayout
            this.binding = ScreenChefRecipesBinding(1, recycler, root, toolbarIncludeBinding)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared here as well as in onDestroyView.
        this.binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference once the view is gone, so the fragment does not keep a destroyed
        // view hierarchy alive.
        this.binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Connects the toolbar from the included binding to this fragment's nav controller.
        setupToolbar((this.binding!!.includeToolbar as BadgeReservationBinding).badgeReserved as MaterialToolbar, this.navController(), null)
        val supportActionBar = requireAppCompatActivity().getSupportActionBar()
        if (supportActionBar != null) {
            // The title is set only when the hosting activity has a support action bar. Brand
            // names in the string are replaced first.
            supportActionBar.title = getString(R.string.chef_homepage_title).replaceBrandNames()
        }
        setupViews()
    }
}
