/*
 * Hosts a filter list in a bottom sheet whose rows and confirm button mirror a view model that
 * each subclass supplies. onViewCreated observes the view model's options, selection state and
 * result count, sizes the list, expands the sheet and wires the buttons. Row actions travel
 * through the adapter's listener back to the view model, which republishes what these observers
 * render. Dismissing the sheet closes the view model and then applies its filters.
 */
package cz.ixlatia.app.ui.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sezamo.app.R
import cz.ixlatia.app.vm.filter.base.BaseFilterViewModel
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import app.ui.binding4.PriceBinding

abstract class BottomSheetFilterFragment : BaseBindingBottomSheet() {

    private var _binding: PriceBinding? = null
    /**
     * Throws if read before inflateContent has run, so every use sits in onViewCreated or later.
     */
    protected val binding get() = _binding!!

    abstract val viewModel: BaseFilterViewModel

    /**
     * Final so every subclass shares the same layout; the binding is stored before its root is
     * returned because all later code reads it through binding.
     */
    final override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        _binding = PriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs for any kind of dismissal, and super is called before the view model is notified.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onClose()
        viewModel.applyFilters()
    }

    /**
     * Gives the list and its loading placeholder the same height, 80% of the screen, so switching
     * between them does not resize the sheet; a 2000 px tall display gives 1600 px for both. Does
     * nothing when the fragment has no context.
     */
    open fun applySheetHeight() {
        val displayMetrics = context?.resources?.displayMetrics ?: return

        val percent = 0.8
        val sheetHeight = (displayMetrics.heightPixels * percent).toInt()

        binding.recycler.setHeight(sheetHeight)
        binding.shimmerFrame.setHeight(sheetHeight)
    }

    /**
     * Each callback forwards to the view model, which is read only when the user acts, after the
     * subclass has set it up.
     */
    private val adapter = FilterAdapter(
        object : FilterOptionListener {
            override fun onRemoveOption(option: FilterSelectedOption) = viewModel.removeOption(option)
            override fun onOptionChecked(option: FilterSelectedOption) = viewModel.toggleOption(option, true)
            override fun onOptionUnchecked(option: FilterSelectedOption) = viewModel.toggleOption(option, false)
            override fun onSelectOption(option: FilterSelectedOption) = viewModel.selectOption(option)
            override fun onShowMoreLessClick(filterGroupId: String, isExpanded: Boolean) = viewModel.onCategoryToggled(filterGroupId, isExpanded)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder shows only while loading; an error reveals the list again but keeps
        // whatever list was submitted last.
        viewModel.options.observe(viewLifecycleOwner) { resource ->
            val isLoading = resource is Resource.Processing
            binding.shimmerFrame.setVisible(isLoading)
            binding.recycler.setVisible(!isLoading)

            if (resource is Resource.Success) {
                adapter.submitList(resource.data)
            }
        }

        // An error falls back to the plain enabled label, and loading keeps the current label. A
        // result count of 3 goes through the plural resource, with 3 as both the quantity and the
        // format argument.
        viewModel.selectedOptions.observe(viewLifecycleOwner) { resource ->
            when {
                resource is Resource.Error -> {
                    binding.confirm.isEnabled = true
                    binding.confirm.setText(R.string.filter_show)
                }

                resource is Resource.Processing -> { /* do nothing */
                }

                resource is Resource.Success -> {
                    when (resource.data) {
                        SearchResultState.Empty.instance -> {
                            binding.confirm.isEnabled = false
                            binding.confirm.setText(R.string.no_products_to_show)
                        }

                        is SearchResultState.Results -> {
                            binding.confirm.isEnabled = true
                            val count = (resource.data as SearchResultState.Results).resultsCount
                            binding.confirm.text = resources.getQuantityString(R.plurals.filter_show_number_products, count, count)
                        }

                        else -> {
                            binding.confirm.isEnabled = true
                            binding.confirm.setText(R.string.filter_show)
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        // The locked message is hidden at zero, though its text is still refreshed, and it is
        // rendered from HTML.
        viewModel.getResultCount().observe(viewLifecycleOwner) { count ->
            binding.filterLockedMessage.setVisible(count > 0)
            val message = resources.getQuantityString(R.plurals.filter_locked_message, count, count)
            binding.filterLockedMessage.text = message.toHtmlSpanned()
        }

        applySheetHeight()


        val bottomSheet = dialog as? BottomSheetDialog
        val behavior = bottomSheet?.behavior

        // Opens the sheet fully expanded instead of at its peek height.
        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = true
        }

        binding.recycler.adapter = adapter
        // With no item animator, rows resubmitted by the observers change in place without
        // animation.
        binding.recycler.itemAnimator = null
        binding.clear.setOnClickListener { viewModel.clearFilters() }
        binding.confirm.setOnClickListener { viewModel.confirmFilters() }
    }

    companion object {
        /**
         * Needs layoutParams already set, as after inflation into a parent; reassigning them makes
         * the view lay out again with the new height.
         */
        fun View.setHeight(value: Int) {
            val layoutParams = this.layoutParams

            layoutParams.height = value
            this.layoutParams = layoutParams
        }
    }
}
