/*
 * Bottom sheet filter fragment that picks the activity-scoped product or pharmacy filter view
 * model from the searchType navigation argument in onCreate. Once the view exists, it sets
 * separated to false and shows the filter title. Because the model is activity-scoped, the flag
 * stays set on the instance shared with other fragments of the activity.
 */
package cz.ixlatia.app.ui.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import cz.ixlatia.app.vm.filter.ProductSearchFilter
import cz.ixlatia.app.vm.filter.PharmacySearchFilter
import cz.ixlatia.app.vm.filter.base.FilterBaseViewModel
import cz.ixlatia.domain.model.search.SearchType
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

class FilterSearchBottomSheetDialog : BottomSheetFilterFragment() {

    private val navArgs by navArgs<FilterSearchBottomSheetArgs>()
    override lateinit var viewModel: FilterBaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any search type other than PRODUCT or PHARMACY throws, so the fragment fails in
        // onCreate.
        viewModel = when (navArgs.searchType) {
            SearchType.PRODUCT -> getActivityViewModel<ProductSearchFilter>()

            SearchType.PHARMACY -> getActivityViewModel<PharmacySearchFilter>()

            else -> throw IllegalArgumentException(" Un-handled type ${SearchType::class.java.name} : ${navArgs.searchType}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.separated = false
        binding.oldPrice.text = getString(R.string.filter_title)
    }
}
