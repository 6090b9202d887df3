/*
 * Lets the user pick one sort in a bottom sheet. Navigation arguments seed the view model, whose
 * sortsState list feeds the adapter. A row tap pushes that row's sort into selectedSortSubject,
 * and confirm reads the subject's current value into a SortSet passed to setResultAndPopWith.
 */
package cz.ixlatia.app.ui.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.BottomSheetDialogSortBinding
import app.sort2.SortViewModel
import androidx.navigation.fragment.NavHostFragment
import cz.ixlatia.app.utils.setResultAndPopWith

class SortBottomSheetDialog : BaseBindingBottomSheet() {

    private var binding: BottomSheetDialogSortBinding? = null

    /**
     * Koin resolves the view model lazily, so the arguments are read only on first access, after
     * the fragment has them.
     */
    private val viewModel: SortViewModel by viewModel {
        SortBottomSheetDialogArgs.fromBundle(requireArguments()).let {
            parametersOf(
                it.selectedSort,
                it.availableSorts.toList(),
                it.requestId
            )
        }
    }

    private val adapter = SortAdapter(object : SortSelectionListener {
        override fun onSortSelected(sort: Sort) {
            viewModel.selectedSortSubject.onNext(sort)
        }
    })

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View =
        BottomSheetDialogSortBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on inflateContent having set binding before this runs.
        binding!!.recycler.adapter = adapter

        binding!!.clear.setOnClickListener {
            // Dismisses without setting any result.
            dismiss()
        }

        // ClickDispatcher's kind 9, repeated here until that merged class compiles: the chosen
        // sort goes back to the screen that opened the dialog; with none chosen the dialog stays.
        binding!!.confirm.setOnClickListener {
            val sort = viewModel.selectedSortSubject.value ?: return@setOnClickListener
            // The request id sent back is the view model's position.
            setResultAndPopWith(SortSetBundler(), SortSet(sort, viewModel.position), NavHostFragment.findNavController(this))
        }

        // Tied to the view lifecycle, so the observer is removed along with the view.
        viewModel.sortsState.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
