/*
 * Runs the recipe search screen: it inflates the layout, sets up the toolbar and, when the options
 * menu is built, sets up the SearchView and a query stream. SearchQueryListener pushes every text
 * change into searchTextViewObservable. The stream is debounced, filtered by SearchQueryValidator,
 * stripped of repeats and handed to SearchQueryForwarder. onPause disposes that subscription, and
 * onResume then invalidates the options menu so onCreateOptionsMenu builds a new subject and
 * subscription. onViewReady links the adapter's callbacks to navigation and observes the view
 * model to switch between the results list and the empty state.
 */
package cz.ixlatia.chef.ui.search

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.sezamo.app.R
import cz.ixlatia.chef.model.transactionarguments.RecipesArguments
import cz.ixlatia.chef.vm.ChefSearchViewModel
import cz.ixlatia.common.setVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.ui2.ProgressIndicatorHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding4.DeliveryDestinationBinding
import cz.ixlatia.framework.base.ToolbarNavFragment

class ChefSearchFragment : ToolbarNavFragment() {

    /**
     * Supplied by Koin and created lazily on first access.
     */
    val viewModel by viewModel<ChefSearchViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView, which is what the `!!` reads below
     * rely on.
     */
    private var binding: DeliveryDestinationBinding? = null
    private var searchDisposable: Disposable? = null

    /**
     * Assigned only in onCreateOptionsMenu, and replaced each time the menu is rebuilt. If
     * SearchQueryListener reads it before the first assignment, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchTextViewObservable: PublishSubject<String>

    init {
        // Called in init so the fragment takes part in the options menu; without it
        // onCreateOptionsMenu never runs and no search stream exists.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeliveryDestinationBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            setupToolbar(includeToolbar.toolbar, navController(), null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chef_search, menu)
        val searchItem = menu.findItem(R.id.searchView)
        val searchView = searchItem?.actionView as? SearchView
        searchView?.run {
            // Int.MAX_VALUE removes the width cap so the field can span the toolbar.
            maxWidth = Int.MAX_VALUE
            findViewById<ImageView>(R.id.search_mag_icon)?.apply {
                setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.chefColorPrimary
                    ), PorterDuff.Mode.SRC_IN
                )
            }
            findViewById<ImageView>(R.id.search_close_btn)?.setImageResource(R.drawable.ic_ds_search_yellow_close)
            // Together with isIconified = false, this shows the field already expanded rather than
            // as a collapsed icon.
            setIconifiedByDefault(false)
            isFocusable = true
            isIconified = false
            queryHint = getString(R.string.chef_homepage_search)
            requestFocusFromTouch()

            setOnQueryTextListener(SearchQueryListener(this@ChefSearchFragment))

            searchTextViewObservable = PublishSubject.create()

            // For example, typing "p", "pa", "pas" within 500 ms emits only "pas". Pausing on "pa"
            // emits nothing, because the validator rejects it. Changing "pas" to "past" and back
            // to "pas" within 500 ms emits nothing new, because distinctUntilChanged drops the
            // repeat.
            searchDisposable = searchTextViewObservable
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter { SearchQueryValidator(it) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(SearchQueryForwarder(this@ChefSearchFragment))
        }
    }

    override fun onPause() {
        super.onPause()
        clearSearch()
    }

    override fun onResume() {
        super.onResume()
        // Null on the first resume, so the check is false. It is true only after onPause has
        // disposed the stream; rebuilding the menu then recreates it.
        if (searchDisposable?.isDisposed == true) {
            activity?.invalidateOptionsMenu()
        }
    }

    /** Ends the search subscription; the menu, built again on return, makes a new one. */
    private fun clearSearch() {
        searchDisposable?.dispose()
    }

    override fun onViewReady() {
        // Stays visible until the first resultsState value arrives; the observer below removes it.
        ProgressIndicatorHelper.showFragmentProgressIndicator(requireContext(), this)

        val adapter = RecipeSearchAdapter(object : ChefSearchCallbacks {
            override fun onQueryChanged(slug: String) {
                // Wraps the single slug in a one-element list for RecipesArguments.
                navController().navigate(ToChefRecipesDirections(RecipesArguments(listOf(slug))))
            }

            override fun onRecipeClicked(recipeId: Long) {
                navController().navigate(
                    R.id.toRecipeDetail,
                    bundleOf("recipeId" to recipeId)
                )
            }
        })
        binding!!.recycler.adapter = adapter
        // Tied to viewLifecycleOwner, so the observer stops before onDestroyView clears binding,
        // and the `!!` reads inside do not meet null.
        viewModel.resultsState.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            ProgressIndicatorHelper.removeFragmentProgressIndicator(this)

            binding!!.emptyGroup.setVisible(it.isEmpty())
            binding!!.recycler.setVisible(it.isNotEmpty())

            // Run the empty-state animation only while there are no results
            if (it.isEmpty()) {
                binding!!.emptyAnimation.apply {
                    // Checking isAnimating keeps repeated empty lists from restarting an animation
                    // that is already playing.
                    if (!isAnimating) {
                        playAnimation()
                    }
                }
            } else {
                binding!!.emptyAnimation.cancelAnimation()
            }
        }

        // Only the top and bottom padding change; left and right are kept at their current values.
        viewModel.emptyQueryState.observe(viewLifecycleOwner) { showingEmpty ->
            val paddingRes = if (showingEmpty) {
                R.dimen.ds_screen_padding
            } else {
                R.dimen.ds_view_spacing_2dp
            }
            val padding = resources.getDimensionPixelOffset(paddingRes)
            binding!!.recycler.setPadding(
                binding!!.recycler.paddingLeft,
                padding,
                binding!!.recycler.paddingRight,
                padding
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding when the view is destroyed stops the fragment from holding the old
        // view tree.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
