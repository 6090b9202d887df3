/*
 * Shows the top-level navigation screen as a refreshable list whose adapter renders sections, fed
 * by the view model's navigation LiveData. One NavStateHolder is built in onCreate from the saved
 * bundle, passed to the section adapter in onViewCreated, and written back in onSaveInstanceState,
 * so each section's expanded flag survives recreation. The retry button and swipe-to-refresh both
 * reload through the view model and show the loading state on the refresh indicator and the retry
 * button. Clicking an item logs an analytics event for API items and opens the item's deeplink.
 */
package cz.ixlatia.app.ui.topnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import com.sezamo.app.R
import cz.ixlatia.app.ui.DeepLinkFragment
import cz.ixlatia.app.vm.topnavigation.TopNavigationViewModel
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.domain.common.Resource
import app.ui.binding4.RefreshableListBinding
import app.deeplink.DeeplinkRegistry
import app.navigation.NavigationItem
import user.MenuTarget
import user.MenuType
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TopNavigationFragment : DeepLinkFragment(), TopNavigationAdapter.NavItemClickListener {
    private val viewModel: TopNavigationViewModel by viewModel()

    var binding: RefreshableListBinding? = null

    lateinit var adapter: TopNavigationSectionAdapter
    private lateinit var stateHolder: NavStateHolder

    init {
        // Set in init, so the flag is in place before any lifecycle callback runs.
        isTopLevelScreen = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than with the view, so the map outlives view recreation within the
        // same fragment instance. onViewCreated and onSaveInstanceState both need it to be
        // initialized first.
        stateHolder = NavStateHolder(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        RefreshableListBinding.inflate(inflater, container, false).let {
            // Kept so onViewCreated can reach the inflated views. It is cleared again when the
            // view is destroyed.
            binding = it
            it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Copies every entry of the shared map into a nested bundle, so the states the adapter
     * recorded on toggle or recycle are restored on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        for ((key, value) in stateHolder.savedStates) {
            bundle.putParcelable(key, value)
        }
        // This literal has to equal the key NavStateHolder reads from, otherwise nothing is
        // restored.
        outState.putBundle("navSectionStates", bundle)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Non-null here because onCreateView has just assigned it.
        with(binding!!) {
            setupToolbarNavigation(toolbar.toolbar as androidx.appcompat.widget.Toolbar, androidx.navigation.fragment.NavHostFragment.findNavController(this@TopNavigationFragment))

            navList.addItemDecoration(
                DividerDecoration(requireContext(), 1, R.dimen.top_nav_items_spacing),
            )
            // The adapter shares stateHolder, so sections restore and record their expanded flag
            // in the same map this fragment saves.
            adapter = TopNavigationSectionAdapter(this@TopNavigationFragment, stateHolder).also {
                navList.adapter = it
            }

            // While reloading, show the refresh indicator and block the retry button
            noConnectionOverlay.actionButton.setOnClickListener {
                // On each emission, a Processing resource turns the indicator on and disables the
                // button, and any other resource reverses both. The lambda hands that same flag
                // back to observeUntilFalse.
                viewModel.loadNavigation().observeUntilFalse(viewLifecycleOwner) { resource ->
                    val processing = resource is Resource.Processing<*>
                    swipeRefresh.isRefreshing = processing
                    noConnectionOverlay.actionButton.isEnabled = !processing
                    processing
                }
            }

            swipeRefresh.setOnRefreshListener {
                // Same handling as the retry button, so a pull-to-refresh also blocks retry until
                // the load finishes.
                viewModel.loadNavigation().observeUntilFalse(viewLifecycleOwner) { resource ->
                    val processing = resource is Resource.Processing<*>
                    swipeRefresh.isRefreshing = processing
                    noConnectionOverlay.actionButton.isEnabled = !processing
                    processing
                }
            }

            // The view model observes the fragment's own lifecycle, not the view's lifecycle.
            lifecycle.addObserver(viewModel)
            // Observing with viewLifecycleOwner stops delivery to ResourceObserver once the view
            // is destroyed.
            viewModel.navigationLiveData.observe(viewLifecycleOwner, ResourceObserver(this@TopNavigationFragment))
        }
    }

    override fun onNavItemClick(item: NavigationItem.LabeledItem) {
        // Only API items are tracked, with their name as the selected category. Any labeled item
        // still goes on to the deeplink handling.
        if (item is NavigationItem.LabeledItem.ApiItem) {
            AnalyticsTracker.trackMenuClick(
                menuTarget = MenuTarget.MAIN_CATEGORY,
                menuLevel = MenuType.NAVIGATION_TAB,
                selectedCategory = item.name,
            )
        }
        // The item's deeplink is parsed as a URL. If it doesn't parse or yields no URI, the click
        // does nothing.
        val dl = DeeplinkRegistry.createFromUrl(item.deeplink)
        dl?.uri?.let { openDeepLink(true, it) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
