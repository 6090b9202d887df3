/*
 * Shows an order's items for a complaint, lets the user change per-item quantities and submits the
 * complaint. The view model is built from the orderId in the navigation arguments. Its three
 * LiveData streams go to handler objects that update the screen. Adapter callbacks write quantity
 * changes into the view model's chosenOptionsByItemId map and re-emit itemsResource so the list
 * redraws. Submitting collects confirmComplaint and navigates to the success screen.
 */
package cz.ixlatia.app.ui.complaint.pick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.assetpacks.x0_2
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.complaint.pick.ComplaintPickViewModel
import cz.ixlatia.common.ClickListenerHolder
import cz.ixlatia.common.DividerDecoration
import complaint.ComplaintSelection
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.ComplaintBinding

class ComplaintFragment : NavigationFragment() {

    private var _binding: ComplaintBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    val binding get() = _binding!!
    /**
     * Created lazily on first access; the orderId parameter is null when the fragment has no
     * arguments.
     */
    private val viewModel by viewModel<ComplaintPickViewModel> {
        parametersOf(arguments?.let { ComplaintFragmentArgs.fromBundle(it) }?.orderId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ComplaintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached first to stop
        // it keeping the destroyed RecyclerView reachable.
        binding.complaintRecycler.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(includeToolbar.toolbar as Toolbar, navController(), null)
        submitButton.setOnClickListener(ClickListenerHolder {
            // Navigation happens only for results that collectOnViewResumed delivers.
            viewModel.confirmComplaint().collectOnViewResumed {
                openCharityAddition(it.charityName, it.warrantyClaimId)
            }
        })
        with(viewModel) {
            itemsResource.observe(viewLifecycleOwner, ComplaintResourceHandler(this@ComplaintFragment))
            summary.observe(viewLifecycleOwner, ComplaintSummaryHandler(this@ComplaintFragment))
            charityName.observe(viewLifecycleOwner, RefuseCreditsTextHandler(this@ComplaintFragment))
        }
        // Reuses the same adapter instance each time the view is recreated.
        with(binding.complaintRecycler) {
            adapter = this@ComplaintFragment.adapter
            addItemDecoration(DividerDecoration(requireContext(), RecyclerView.VERTICAL, R.dimen.user_profile_order_history_item_spacing, R.color.user_profile_order_history_item_divider))
        }
    }

    /**
     * Passes the claim id and charity name as a parcelable result together with viewModel.premium.
     */
    private fun openCharityAddition(charityName: String?, warrantyClaimId: Long) =
        findNavController().navigate(
            ActionToComplaintSuccess(
                ComplaintSubmitResult(warrantyClaimId, charityName), viewModel.premium
            )
        )

    val adapter = ComplaintAdapter(object : ComplaintPickCallbacks {
        // quantity is a delta added to the stored quantity: stored 2 with delta -1 becomes 1 and
        // replaces the entry, while stored 1 with delta -1 gives 0 and takes the removal branch.
        override fun onReasonSelected(quantity: Int, selectionId: Long) = with(viewModel) {
            val oldItem = getChosenOption(selectionId)
            when {
                oldItem != null -> {
                    val newQuantity = oldItem.quantity + quantity
                    // Keeps oldItem.itemId rather than selectionId as the item id.
                    val replacement = ComplaintSelection(oldItem.itemId, newQuantity)
                    if (newQuantity > 0) {
                        chosenOptionsByItemId[selectionId] = replacement
                    } else {
                        // Nothing was removed: store the selection as a new entry instead
                        chosenOptionsByItemId.remove(selectionId)
                            ?: run { chosenOptionsByItemId[selectionId] = ComplaintSelection(selectionId, quantity) }
                    }
                }
                else -> chosenOptionsByItemId[selectionId] = ComplaintSelection(selectionId, quantity)
            }
            // Re-emit the current value so observers redraw the list
            itemsResource.value = itemsResource.value
        }

        override fun onCommentChanged(comment: String?) {
            // Null comments are ignored, and non-null ones are passed on only while the fragment
            // has a context.
            if (comment != null) {
                context?.let { x0_2.p0(it, comment) }
            }
        }

        override fun onDescriptionChanged(description: String?) {
            // Same null and context rules as for comments.
            if (description != null) {
                context?.let { x0_2.w(it, description) }
            }
        }
    })
}
