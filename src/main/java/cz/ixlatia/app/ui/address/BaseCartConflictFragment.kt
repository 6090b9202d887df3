/*
 * Shows a screen listing cart items that conflict with a newly chosen delivery address, letting
 * the user keep the new address or go back to the previous one. onCreateView inflates the layout
 * and builds the view binding by hand, storing it in binding; onViewCreated requires it to be
 * non-null, and onDestroyView clears it. onViewCreated adds one item view per conflict, sets the
 * new-address text and save listener, and observes the address view model's destination to wire
 * the discard button. destinationResultHandler returns a callback that, on success, passes the
 * destination to the activity-scoped selection view model and then to the subclass's
 * onAddressSelected.
 */
package cz.ixlatia.app.ui.address

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import cartconflict.CartConflictItemView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import app.checkout.model.ConflictType
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.Destination
import cz.ixlatia.framework.base.ToolbarNavFragment
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.app.ui.utils.ConflictMessageBinder
import cz.ixlatia.app.vm.address.AddressDestinationViewModel
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import databinding.IncludeAppbarBinding
import databinding.ScreenAddressCartConflictBinding
import androidx.viewbinding.ViewBindings
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseCartConflictFragment : ToolbarNavFragment() {

    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it holds a value only between
     * those two calls; onViewCreated unwraps it with !!.
     */
    var binding: ScreenAddressCartConflictBinding? = null

    /**
     * Scoped to the hosting activity, so a destination selected here is visible to other fragments
     * of that activity, unlike the fragment-scoped addressViewModel below.
     */
    protected val cartConflictViewModel: DestinationSelectionViewModel by activityViewModel()

    val addressViewModel: AddressDestinationViewModel by viewModel()

    abstract val addressInputs: List<AddressInputVo>
    /**
     * Read during onViewCreated: its conflicts fill the item list and its destination supplies the
     * new-address text.
     */
    abstract val cartConflict: AddressCartConflict

    /**
     * Called from destinationResultHandler after a successful result, with the address of the
     * returned destination.
     */
    abstract fun onAddressSelected(address: Address)

    /**
     * The default ignores the destination and only pops the back stack. Override to
     * act on it.
     */
    open fun onDestinationChosen(destination: Destination?) {
        navController().popBackStack()
    }

    /**
     * Final, so subclasses shape the screen only through the abstract members and
     * onDestinationChosen.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.let {
            super.onViewCreated(view, savedInstanceState)

            (binding!!.includeAppbar.toolbar as Toolbar).let { toolbar ->
                setupToolbar(toolbar, navController(), null)
            }

            // One item view per conflict, added to the container in list order.
            cartConflict.conflicts.forEachIndexed { index, conflict ->
                val layout = CartConflictItemView(requireContext())
                // True for every item but the last, so only the last row hides its divider; with 3
                // conflicts, indices 0 and 1 show a divider and index 2 does not.
                val isSeparatorVisible = index + 1 != cartConflict.conflicts.size
                layout.binding.let { item ->
                    item.name.text = conflict.name
                    if (conflict.imageUrl != null) {
                        // Unavailable and not-enabled products get a grey mask over their image;
                        // other conflict types show it normally.
                        item.image.loadImageWithDefaults(
                            conflict.imageUrl,
                            size = ImageSize.LIST,
                            greyMask = conflict.conflictType in arrayOf(ConflictType.PRODUCT_UNAVAILABLE, ConflictType.PRODUCT_NOT_ENABLED)
                        )
                    } else {
                        // Items without an image URL show the placeholder drawable.
                        item.image.setImageResource(R.drawable.img_image_placeholder)
                    }

                    item.divider.visibility = if (isSeparatorVisible) View.VISIBLE else View.GONE

                    ConflictMessageBinder.bind(item.message, conflict.conflictMessage)
                }
                it.conflictsContainer.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // The string resource is filled with the conflict's new destination address.
            it.newAddress.text = getString(R.string.address_cart_conflict_new, cartConflict.destination.formattedAddress)
            it.save.setOnClickListener(ButtonClickListener(0, this, it))

            addressViewModel.observeDestination().toLiveData()
                .observe(viewLifecycleOwner) { optional ->
                    val destination = optional.get()
                    // The observer runs for each emitted destination, so the discard listener is
                    // replaced each time with one capturing the latest value, which may be null
                    // when passed to onDestinationChosen.
                    it.discard.setOnClickListener(null)
                    it.discard.setOnClickListener {
                        onDestinationChosen(destination)
                    }
                    // When the destination or its formatted address is null, the discard button
                    // keeps its previous text.
                    val formattedAddress = destination?.formattedAddress
                    if (formattedAddress != null) {
                        val builder = SpannableStringBuilder()
                        // The span is applied to the whole appended string, so the entire return
                        // label is underlined.
                        builder.append(
                            getString(R.string.address_cart_conflict_return, formattedAddress),
                            UnderlineSpan(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        it.discard.text = SpannedString(builder)
                    }
                }
        }
    }

    /**
     * The binding is dropped after the view is destroyed, and a new one is built in the next
     * onCreateView.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Looks up required child views in a fixed order; missingId always holds the ID currently
     * being checked, so the exception names the first one not found. Scrim and title are checked
     * but not kept in the binding.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_address_cart_conflict, container, false)
        var missingId = R.id.conflicts_container
        val conflictsContainer = ViewBindings.findChildViewById<View>(view, R.id.conflicts_container) as LinearLayout?
        if (conflictsContainer != null) {
            missingId = R.id.discard
            val discard = ViewBindings.findChildViewById<View>(view, R.id.discard) as MaterialButton?
            if (discard != null) {
                missingId = R.id.include_appbar
                val includeAppbar = ViewBindings.findChildViewById<View>(view, R.id.include_appbar) as View?
                if (includeAppbar != null) {
                    val appbarBinding = IncludeAppbarBinding.bind(includeAppbar)
                    missingId = R.id.new_address
                    val newAddress = ViewBindings.findChildViewById<View>(view, R.id.new_address) as TextView?
                    if (newAddress != null) {
                        missingId = R.id.save
                        val save = ViewBindings.findChildViewById<View>(view, R.id.save) as MaterialButton?
                        if (save != null) {
                            missingId = R.id.scrim
                            if (ViewBindings.findChildViewById<View>(view, R.id.scrim) as View? != null) {
                                missingId = R.id.title
                                if (ViewBindings.findChildViewById<View>(view, R.id.title) as TextView? != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    binding = ScreenAddressCartConflictBinding(root, conflictsContainer, discard, appbarBinding, newAddress, save)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the discard button is absent, missingId is still R.id.discard and the
        // message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Handles the result of a destination request; returns whether the request is still processing.
     */
    fun destinationResultHandler(binding: ScreenAddressCartConflictBinding): (Resource<*>) -> Boolean = { resource ->
        if (resource is Resource.Success) {
            // The destination is stored in the shared selection view model before its address is
            // handed to the subclass.
            cartConflictViewModel.selectDestination(resource.requireData() as Destination)
            onAddressSelected((resource.requireData() as Destination).address)
        } else if (resource is Resource.Error) {
            // Errors show a short snackbar on the given binding's root; the callback returns true
            // only for Processing, and false for Success, Error or any other state.
            Snackbar.make(binding.root, resource.errorMessageFor(this), Snackbar.LENGTH_SHORT).show()
        }
        resource is Resource.Processing
    }
}
