/*
 * Shows the search tab used when there are no results, as a grid of recommended products whose
 * clicks go to ProductsClickListener. It sets up the grid's span lookup, spacing and scroll
 * listener, shows a progress indicator while the tab is visible, and hands the view model's UI
 * state to SearchResultsObserver and UiStateBinder. Whether the user has scrolled is kept in
 * userHasScrolled and carried across recreation through the saved instance state.
 */
package cz.ixlatia.app.ui.search.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding4.SearchTabBinding
import com.sezamo.app.R
import cz.ixlatia.app.vm.search.NoResultTabViewModel
import app.recycler.decoration.GridSpacingDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.animation.core.s_2
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ProgressIndicatorHelper

class SearchNoResultTabFragment : SearchChildFragment() {

    /**
     * Saved and restored under state.user.has.scrolled; onCreateView and onSaveInstanceState must
     * use the same key.
     */
    internal var userHasScrolled = false

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: SearchTabBinding? = null

    /**
     * Without arguments an empty Bundle is read, so the view model gets a null tab parcelable.
     */
    val viewModel: NoResultTabViewModel by viewModel {
        parametersOf((arguments ?: Bundle(0)).getParcelable<Parcelable>("key.search.tab"))
    }

    /**
     * A plain public field built with the fragment, so it persists across view recreation.
     */
    @JvmField
    val productsAdapter = cz.ixlatia.app.ui.search.adapter.SearchAdapter(
        ProductsClickListener(this)
    )

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            ProgressIndicatorHelper.showFragmentProgressIndicator(requireContext(), this)
        } else {
            ProgressIndicatorHelper.removeFragmentProgressIndicator(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        val binding = SearchTabBinding.inflate(inflater, parent)
        this.binding = binding
        
        // Restore UI state
        state?.let {
            // Only a non-null saved state overwrites the flag; on first creation it stays false.
            userHasScrolled = it.getBoolean("state.user.has.scrolled")
        }
        
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("state.user.has.scrolled", userHasScrolled)
    }

    /**
     * The span lookup is replaced only when the RecyclerView already has a GridLayoutManager; any
     * other layout manager is left as it is.
     */
    override fun onViewCreated(view: View, savedState: Bundle?) {
        val binding = binding!!
        super.onViewCreated(view, savedState)

        // Set up recycler view
        (binding.searchRecycler as RecyclerView).apply {
            // Set up grid layout with filter span size lookup
            (layoutManager as? GridLayoutManager)?.let { manager ->
                manager.spanSizeLookup = FilterSpanSizeLookup(this@SearchNoResultTabFragment, manager)
            }

            // Add decorations
            addItemDecoration(
                GridSpacingDecoration(
                    this@SearchNoResultTabFragment.resources.getDimensionPixelSize(R.dimen.products_spacing),
                    6
                )
            )

            // Add scroll listener
            addOnScrollListener(cz.ixlatia.app.ui.search.fragment.NoResultUserScrollListener(this@SearchNoResultTabFragment))
            adapter = productsAdapter
        }

        // Observe UI state
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            s_2.I(
                this,
                state,
                cz.ixlatia.app.ui.search.fragment.SearchResultsObserver(this),
                cz.ixlatia.app.ui.search.fragment.UiStateBinder(this)
            )
        }
    }
}
