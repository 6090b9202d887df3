/*
 * Bottom sheet filter fragment whose view model depends on the searchType navigation argument.
 * onCreate fetches the activity-scoped product or pharmacy filter model, and onViewCreated then
 * sets separated to true and shows the category title. The list and its shimmer placeholder are
 * both sized to 70% of the screen height.
 */
package cz.ixlatia.app.ui.filter

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import cz.ixlatia.app.vm.filter.ProductSearchFilter
import cz.ixlatia.app.vm.filter.PharmacySearchFilter
import cz.ixlatia.app.vm.filter.base.FilterBaseViewModel
import cz.ixlatia.domain.model.search.SearchType
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

/**
 * Modal bottom sheet fragment to open the Category Only
 */

class CategorySearchBottomSheetDialog : BottomSheetFilterFragment() {

    private val navArgs by navArgs<CategorySearchBottomSheetArgs>()
    override lateinit var viewModel: FilterBaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, which comes before onViewCreated, so the lateinit viewModel is
        // set before it is read. Any other search type throws, and the fragment fails to create.
        viewModel = when (navArgs.searchType) {
            SearchType.PRODUCT -> getActivityViewModel<ProductSearchFilter>()

            SearchType.PHARMACY -> getActivityViewModel<PharmacySearchFilter>()

            else -> throw IllegalArgumentException(" Un-handled type ${SearchType::class.java.name} : ${navArgs.searchType}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With nested scrolling off, the list's scrolls are not passed on as nested scrolls to
        // enclosing parents.
        ViewCompat.setNestedScrollingEnabled(binding.recycler, false)
        viewModel.separated = true
        binding.oldPrice.text = getString(R.string.category_default_title)
    }

    override fun applySheetHeight() {
        context?.resources?.displayMetrics?.heightPixels?.let { screenHeight ->
            val sheetHeight = (screenHeight * 0.7).toInt()
            binding.recycler.setHeight(sheetHeight)
            binding.shimmerFrame.setHeight(sheetHeight)
        }
    }
}
