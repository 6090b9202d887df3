/*
 * Bottom sheet filter fragment that shares the activity-scoped FilterViewModel and, after the base
 * view setup, sets isLoaded to true and puts the category default title into oldPrice.
 */
package cz.ixlatia.app.ui.filter

import android.os.Bundle
import android.view.View
import com.sezamo.app.R
import cz.ixlatia.app.vm.filter.FilterViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Modal bottom sheet fragment to open the Category Only
 */
class CategoryFilterCategoryBottomSheetDialog : BottomSheetFilterFragment() {

    override val viewModel: FilterViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isLoaded = true
        binding.oldPrice.text = getString(R.string.category_default_title)
    }
}
