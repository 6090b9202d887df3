/*
 * Hosts the search screen: it builds a view binding by hand, wires the search field to reactive
 * text streams, and sends queries to SearchViewModel, whose uiState is rendered through helper
 * binders. The binding is created in onCreateView, read by onViewCreated and trackScreenView, and
 * cleared in onDestroyView, so those reads must happen while a view exists. Subscriptions live in
 * disposables, which is disposed with each view and replaced for the next one. keyboardForced is
 * saved and restored so the keyboard opens automatically only once per screen instance.
 */
package cz.ixlatia.app.ui.search.fragment

import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.h_2
import androidx.compose.animation.core.s_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.assetpacks.x0_2
import com.sezamo.app.R
import cz.ixlatia.app.ui.DeepLinkFragment
import cz.ixlatia.app.vm.filter.FilterSubjectsWrapper
import cz.ixlatia.app.vm.filter.PharmacySearchFilter
import cz.ixlatia.app.vm.filter.ProductSearchFilter
import cz.ixlatia.app.vm.search.SearchViewModel
import cz.ixlatia.common.setVisible
import io.reactivex.Observable
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.ProgressIndicatorHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import collection.CollectionType
import app.ui.binding4.SearchBinding
import androidx.viewbinding.ViewBindings
import java.util.Locale

/**
 * Root search screen hosting the result tabs and the shared search bar.
 */
class SearchFragment : DeepLinkFragment() {

    // False until the first emission of the query validity stream has been skipped.
    var ignoreNextChange = false
    /**
     * Set once the keyboard has been shown automatically; stored under "state.keyboardForced" so
     * recreation does not reopen it.
     */
    var keyboardForced = false
    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in this class rely on
     * that window.
     */
    var binding: SearchBinding? = null
    var tabMediator: TabLayoutMediator? = null
    val searchViewModel: SearchViewModel by viewModel()

    // Keeps the activity-scoped filter view models created while this screen lives.
    val pendingViewModels = mutableListOf<Any>()
    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards, which is why
     * onViewCreated swaps in a fresh one.
     */
    var disposables = CompositeDisposable()

    override val softInputMode: Int
        get() = 35

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            ProgressIndicatorHelper.showFragmentProgressIndicator(requireContext(), this)
        } else {
            ProgressIndicatorHelper.removeFragmentProgressIndicator(this)
        }
    }

    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(
            ScreenView(
                4,
                ScreenId.Search,
                binding!!.searchInput.text.toString(),
            )
        )
    }

    /**
     * Skipped below STARTED; takeIf turns an invalid query into null, so for example isValid false
     * with "a" issues no search, and filters are always sent empty here.
     */
    fun performSearch(query: String?, isValid: Boolean) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val activeQuery = query.takeIf { isValid }
            if (activeQuery != null) {
                searchViewModel.doSearch(activeQuery, emptyList())
            }
        }
    }

    /**
     * Lowercasing with Locale.ROOT keeps the key independent of device locale, so a value named
     * ITEMS would give "search-tab-items".
     */
    fun bindTab(tab: TabLayout.Tab, title: String, count: Int, searchTab: CollectionType) {
        tab.text = getString(R.string.search_tab_title, title, count)
        val tabName = searchTab.name.lowercase(Locale.ROOT)
        h_2.i("search-tab-$tabName")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Activity-scoped, so these instances outlive this fragment and are shared with other
        // fragments of the activity that request the same types.
        pendingViewModels.add(getActivityViewModel<ProductSearchFilter>())
        pendingViewModels.add(getActivityViewModel<PharmacySearchFilter>())
        // A fresh instance has no bundle and keeps false, so the keyboard is forced on its first
        // view.
        if (bundle != null) {
            keyboardForced = bundle.getBoolean("state.keyboardForced", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_search, container, false)
        // Every required child must be present, otherwise the missing id is reported.
        var missingId = R.id.appBar
        // missingId is advanced just before each lookup, so the exception names the first absent
        // view; if searchInput is missing, R.id.searchInput is reported.
        if ((ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar)) != null) {
            missingId = R.id.clearSearchIcon
            val clearSearchIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.clearSearchIcon)
            if (clearSearchIcon != null) {
                missingId = R.id.emptyView
                if (ViewBindings.findChildViewById<View>(view, R.id.emptyView) != null) {
                    missingId = R.id.searchInput
                    val searchInput = ViewBindings.findChildViewById<EditText>(view, R.id.searchInput)
                    if (searchInput != null) {
                        missingId = R.id.searchPager
                        val searchPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.searchPager)
                        if (searchPager != null) {
                            missingId = R.id.searchTabs
                            val searchTabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.searchTabs)
                            if (searchTabs != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // type fails with ClassCastException.
                                val root = view as ConstraintLayout
                                binding = SearchBinding(root, clearSearchIcon, searchInput, searchPager, searchTabs)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
        // Reset so the first validity emission for the next view is skipped again.
        ignoreNextChange = false
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("state.keyboardForced", keyboardForced)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val searchBinding = binding!!
        // Focus is requested at once and the keyboard 200 ms later; the delayed block re-reads
        // context, which is null if the fragment has been detached by then, and then nothing is
        // shown.
        if (!keyboardForced) {
            keyboardForced = true
            searchBinding.searchInput.requestFocus()
            searchBinding.searchInput.postDelayed(
                {
                    val inputMethodManager = context?.getSystemService(InputMethodManager::class.java)
                    inputMethodManager?.showSoftInput(searchBinding.searchInput, InputMethodManager.SHOW_IMPLICIT)
                },
                200L
            )
        }
        // Needed after onDestroyView disposed the previous container; otherwise the subscriptions
        // below would be dropped.
        disposables = if (disposables.isDisposed) { CompositeDisposable() } else { disposables }
        searchBinding.searchInput.onFocusChangeListener = SearchFocusListener(this)
        searchBinding.clearSearchIcon.setOnClickListener {
            searchBinding.searchInput.text.clear()
            searchBinding.searchInput.requestFocus()
        }
        searchBinding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, searchBinding))
        // Any length except exactly one counts as valid, so "" and "ab" pass but "a" does not; an
        // empty field therefore still reaches performSearch as valid.
        disposables.add(x0_2.P(searchBinding.searchInput, 2).map {
                searchBinding.searchInput.text.toString().length != 1
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isValid ->
                    if (ignoreNextChange) {
                        val searchQuery = searchBinding.searchInput.text.toString()
                        performSearch(searchQuery, isValid)
                    } else {
                        ignoreNextChange = true
                    }
                })
        // Shows or hides the clear icon according to each boolean the stream emits.
        disposables.add(x0_2.Q(searchBinding.searchInput, 0L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isNonEmpty ->
                    searchBinding.clearSearchIcon.setVisible(isNonEmpty)
                })
        val arguments = getArguments()
        if (arguments != null) {
            val searchFragmentArgs = SearchFragmentArgs.fromBundle(arguments)
            val selectedOptionsJson = searchFragmentArgs.filters
            // Absent filters, or a null parse result, fall back to an empty option list.
            val parsedOptions = if (selectedOptionsJson != null) {
                val requireContext = requireContext()
                FilterSubjectsWrapper.SelectedOptionsParser.parseSelectedOptions(requireContext, selectedOptionsJson)
            } else {
                null
            }
            val selectedOptions = parsedOptions ?: emptyList()
            val searchPhrase = searchFragmentArgs.searchPhrase
            if (searchPhrase != null) {
                // Cleared once applied, so a later onViewCreated on the same instance finds no
                // phrase and does not repeat this search.
                arguments.clear()
                // Every "+" becomes a space, e.g. "cold+tea" becomes "cold tea"; the cursor is
                // then moved to the end.
                searchBinding.searchInput.setText(Regex("\\+").replace(searchPhrase, " "))
                searchBinding.searchInput.setSelection(searchBinding.searchInput.text.length)
                // Unlike performSearch, this call passes the filters parsed from the arguments.
                searchViewModel.doSearch(searchBinding.searchInput.text.toString(), selectedOptions)
            }
        }
        // Bound to viewLifecycleOwner, so observation ends with the view; each state goes to s_2.I
        // together with binders that hold this fragment.
        searchViewModel.uiState.observe(viewLifecycleOwner) {
            s_2.I(this, it, TabsBinder(this), ViewStateObserver(this))
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
