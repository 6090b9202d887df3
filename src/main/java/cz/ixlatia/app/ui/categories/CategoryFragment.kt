package cz.ixlatia.app.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.adapters.CategoryPagerAdapter
import app.ui.binding4.ScreenCategoryBinding
import cz.ixlatia.app.ui.DeepLinkFragment
import cz.ixlatia.app.vm.categories.CategoryViewModel
import cz.ixlatia.framework.showSnackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The category screen (graph destination `category`): a category's sub-category tabs, each page a
 * [CategoryTabFragment], and the category's own list.
 */
class CategoryFragment : DeepLinkFragment() {
    var binding: ScreenCategoryBinding? = null

    val args: CategoryFragmentArgs by lazy { CategoryFragmentArgs.fromBundle(requireArguments()) }

    /** The category's detail, sub-categories and rows, loaded for the navigation arguments. */
    val categoryViewModel: CategoryViewModel by viewModel()

    /** Where the screen's links and dialogs navigate to. */
    val navigator: NavController
        get() = resolveNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScreenCategoryBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarNavigation(binding!!.toolbar, NavHostFragment.findNavController(this))
        categoryViewModel.categoryDetailLiveData.observe(viewLifecycleOwner) { detail ->
            detail.data?.let { binding?.toolbar?.title = it.name }
        }
        // a category message is shown once, as a dialog whose links open in the web screen
        categoryViewModel.uiStateFlow.map { it.categoryMessage }.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) { event ->
            event.handleIfNotHandled(CategoryMessageObserver(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Brings the tab or list row of the given sub-category into view. */
    fun scrollToCategory(categoryId: Long) {
        val binding = binding ?: return
        val tabPosition = (binding.pager.adapter as? CategoryPagerAdapter)?.categories?.indexOfFirst { it.id == categoryId } ?: -1
        if (tabPosition >= 0) {
            binding.pager.setCurrentItem(tabPosition, false)
            binding.tabs.getTabAt(tabPosition)?.select()
        }
    }

    fun showMessage(message: String) {
        requireView().showSnackbar(message)
    }
}
