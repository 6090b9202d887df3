/*
 * Shows the chef filters as a list of dropdowns and sends the chosen filters back when the apply
 * button is pressed. The view model is built from the attribute slugs in the navigation arguments.
 * onCreateView binds the views by hand, onViewCreated sets up the toolbar, and onViewReady
 * connects the adapter, the buttons and the two observed states. Every use of binding relies on it
 * having been set in onCreateView and not yet cleared in onDestroyView.
 */
package cz.ixlatia.chef.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.chef.vm.ChefFiltersViewModel
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.ToolbarNavFragment
import app.ui.binding4.ShimmerListBinding
import app.ui.binding4.ToolbarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import progress.removeFragmentProgressIndicator
import progress.showFragmentProgressIndicator

class ChefFilterFragment :  ToolbarNavFragment() {

    private val viewModel: ChefFiltersViewModel by viewModel {
        // With no arguments, or no attributes or slugs in them, the view model gets an empty value
        // instead of null.
        parametersOf(arguments?.let { ChefFilterFragmentArgs.fromBundle(it).attributes?.slugs }.orEmpty())
    }
    /**
     * Holds view references only between onCreateView and onDestroyView, so the binding!! calls
     * are valid only in that window.
     */
    private var binding: ShimmerListBinding? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_chef_filter, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.filter_close -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onViewReady() {
        val adapter = FilterAdapter(listener = object : FilterResultListener {
            // Builds a new map from the current selection and pushes it, so the subject emits a
            // fresh value rather than an edited old one. For example, {diet=vegan} plus ("time",
            // "quick") gives {diet=vegan, time=quick}, and ("diet", "keto") then replaces vegan. A
            // null current value starts from an empty map.
            override fun applyFilter(key: String, slug: String) = with(viewModel) {
                val map = HashMap<String, String>()
                selectedFilters.value?.let { map.putAll(it) }
                map[key] = slug
                selectedFilters.onNext(map)
            }
        })

        binding!!.clearFilter.setOnClickListener {
            viewModel.removeOtherFilters()
        }

        binding!!.applyFilter.setOnClickListener {
            viewModel.sendResultAndClose(
                navigator = requireTargetNavigator(navController)
            )
        }

        binding!!.recycler.adapter = adapter

        // A progress indicator shows while loading and is removed on success or error; only
        // success gives the adapter a new list.
        viewModel.filtersState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Processing -> {
                    requireContext().showFragmentProgressIndicator(this)
                }
                is Resource.Success -> {
                    removeFragmentProgressIndicator()
                    adapter.submitList(state.data)
                }
                is Resource.Error -> {
                    removeFragmentProgressIndicator()
                }
            }
        }

        viewModel.totalHitsState.observe(viewLifecycleOwner) { state ->
            state.get()?.let { recipesCount ->
                binding!!.clearFilter.show()
                binding!!.applyFilter.show()
                binding!!.applyFilter.isEnabled = recipesCount != 0
                binding!!.applyFilter.text = if (recipesCount != 0) {
                    getString(R.string.chef_filter_show_recipes, recipesCount)
                } else {
                    getString(R.string.chef_filter_show_recipes_empty)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_chef_filter, parent, false)
        // Id of the first child view that could not be found
        var missingId = R.id.applyFilter
        val applyFilter = ViewBindings.findChildViewById<MaterialButton>(view, R.id.applyFilter)
        if (applyFilter != null) {
            missingId = R.id.clearFilter
            val clearFilter = ViewBindings.findChildViewById<MaterialButton>(view, R.id.clearFilter)
            if (clearFilter != null) {
                missingId = R.id.includeToolbar
                val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
                if (includeToolbar != null) {
                    // The toolbar binding is made before the recycler lookup, so a missing toolbar
                    // stops the lookup chain earlier.
                    val toolbarBinding = ToolbarBinding.bind(includeToolbar)
                    missingId = R.id.recycler
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    if (recycler != null) {
                        val newBinding = ShimmerListBinding(view as ConstraintLayout, applyFilter, clearFilter, toolbarBinding, recycler)
                        binding = newBinding
                        return newBinding.getRootLayout()
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** The filter's result goes through this screen's own navigation. */
    private fun requireTargetNavigator(navController: NavController): NavController = navController

    companion object {
        private const val NO_VALUE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here drops references to the destroyed view, so any later binding!!
        // access throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the toolbar from the binding set in onCreateView, so it must run after that call.
        setupToolbar(binding!!.includeToolbar.toolbar as androidx.appcompat.widget.Toolbar, navController, null)
        hasMenu = true
    }


}
