/*
 * Shows the category tab of search results. It inflates the layout and binds its RecyclerView to
 * an adapter wired to CategoryClickListener. The view model's UI state then supplies that adapter
 * with a list that has product items removed, or shows a snackbar on error. The binding exists
 * only from onCreateView to onDestroyView, and onViewCreated relies on it being set.
 */
package cz.ixlatia.app.ui.search.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding4.RecipeBinding
import com.sezamo.app.R
import cz.ixlatia.app.vm.search.CategorySearchViewModel
import cz.ixlatia.framework.showUiStateSnackbar
import search.items.SearchListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.animation.core.s_2

class SearchCategoryFragment : SearchChildFragment() {

    /**
     * The tab parcelable comes from the arguments under key.search.tab; without arguments an empty
     * Bundle is read, so the view model receives null.
     */
    val viewModel: CategorySearchViewModel by viewModel {
        parametersOf((arguments ?: Bundle(0)).getParcelable<Parcelable>("key.search.tab"))
    }

    /**
     * Built with the fragment rather than its view, so the adapter and its list outlive view
     * recreation.
     */
    private val categoriesAdapter = cz.ixlatia.app.ui.search.adapter.SearchAdapter(
        CategoryClickListener(this)
    )

    private var binding: RecipeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_search_tab_category, parent, false)
        // Fails at once, naming the resource, if the layout has no searchRecycler child.
        val searchRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.searchRecycler)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.searchRecycler))
            )
        binding = RecipeBinding(view as ConstraintLayout, searchRecycler, 1)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        val binding = binding!!
        super.onViewCreated(view, savedState)
        
        // Set up categories recycler
        (binding.recipeCheckLabel as RecyclerView).apply {
            adapter = categoriesAdapter
        }

        // Observe UI state
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            s_2.I(
                this,
                state,
                { successState ->
                    categoriesAdapter.submitList(
                        successState.data.filter { it !is SearchListItem.ProductItem }
                    )
                },
                { error ->
                    error.showUiStateSnackbar(requireView())
                }
            )
        }
    }
}
