/*
 * Bottom sheet filter fragment that shares the activity-scoped FilterViewModel and sets its
 * isLoaded flag to false after the base view setup.
 */
package cz.ixlatia.app.ui.filter

import android.os.Bundle
import android.view.View
import cz.ixlatia.app.vm.filter.FilterViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FilterCategoryBottomSheetDialog : BottomSheetFilterFragment() {

    override val viewModel: FilterViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isLoaded = false
    }
}
