/*
 * Shows the address the user has just set up, lets them fill in the extra inputs supplied by
 * AddressConfigInputsViewModel, and saves the address on confirm. Edits in the input grid are
 * gathered into the view model's pendingInputs. The confirm button calls saveAddress and feeds
 * each emitted resource to ResourceObserver. On success, ResourceObserver selects the new
 * destination in the activity-scoped DestinationSelectionViewModel, leaves the setup flow and asks
 * the revealed screen to reload.
 */
package cz.ixlatia.app.ui.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.app.vm.address.AddressSuccessVo
import cz.ixlatia.app.vm.address.AddressConfigInputsViewModel
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import app.recycler.decoration.GridSpacingDecoration
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.ProgressIndicatorHelper.updateProgressIndicator
import app.ui.binding4.SetupAddressSuccessBinding

class SetupAddressSuccessFragment : NavigationFragment() {

    /**
     * Activity-scoped, so the selected destination is shared with other fragments of the same
     * activity after this screen is gone.
     */
    private val addressViewModel: DestinationSelectionViewModel by activityViewModel()
    private val inputsViewModel: AddressConfigInputsViewModel by viewModel()

    /**
     * The listener reads inputsViewModel only when a callback fires, so building the adapter at
     * construction does not touch the view model early.
     */
    private val adapter = AddressInputAdapter(object : AddressInputAdapter.InputListener {
        override fun onInputChanged(inputName: String, value: String) {
            // Update the pending value of the input, or add the input if it isn't pending yet
            val pendingInputs = inputsViewModel.pendingInputs
            // Inputs are matched by name, so repeated edits of one input update a single entry
            // instead of adding another.
            val input = pendingInputs.find { it.name == inputName }
            if (input != null) {
                input.value = value
            } else {
                pendingInputs.add(AddressInputVo(inputName, value))
            }
        }
    })

    /**
     * The binding is set in onCreateView and cleared in onDestroyView, because the view can be
     * destroyed while the fragment lives on. The binding!! below relies on that order.
     */
    private var binding: SetupAddressSuccessBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasMenu = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SetupAddressSuccessBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding!!) {
            super.onViewCreated(view, savedInstanceState)

            setupToolbar(includeAppbar.toolbar, navController(), null)

            val address = SetupAddressSuccessFragmentArgs.fromBundle(requireArguments()).address
            // The address's display text is preferred; when it is null, the plain addressLine
            // argument is shown instead.
            formattedAddress.text = address.display
                ?: SetupAddressSuccessFragmentArgs.fromBundle(requireArguments()).addressLine
            inputsList.adapter = adapter
            // Both decorations take their spacing from the same extra_address_detail_spacing
            // dimension.
            inputsList.addItemDecoration(
                GridSpacingDecoration(
                    inputsList.resources.getDimensionPixelSize(R.dimen.extra_address_detail_spacing),
                    2
                )
            )
            inputsList.addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    1,
                    R.dimen.extra_address_detail_spacing
                )
            )
            inputsViewModel.addressConfigInputs.observe(viewLifecycleOwner) { inputs ->
                additionalInfoLabel.visibility = if (inputs.isNotEmpty()) View.VISIBLE else View.GONE
                // Use no more columns than there are inputs
                with((inputsList.layoutManager as GridLayoutManager)) {
                    // The span count is only ever lowered here. With 2 columns and 1 input,
                    // spanCount becomes 1, so the single input fills the row. With 0 inputs it
                    // stays unchanged, since a span count below 1 is not allowed by
                    // GridLayoutManager.
                    if (inputs.isNotEmpty() && inputs.size < spanCount) {
                        spanCount = inputs.size
                    }
                }
                adapter.submitList(inputs)
            }
            // Each click calls saveAddress again and observes its result. The address's own
            // initialDeliveryOption wins; otherwise the type currently held in enteringAddressType
            // is used.
            confirm.setOnClickListener {
                with(
                    inputsViewModel.saveAddress(
                        address,
                        address.initialDeliveryOption ?: addressViewModel.enteringAddressType.value
                    )
                ) {
                    // The Boolean that ResourceObserver returns is ignored here.
                    val resourceListener = ResourceObserver(this@SetupAddressSuccessFragment)
                    observe(viewLifecycleOwner) { resourceListener(it) }
                }
            }
        }
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item already in the menu, so this screen shows none.
        menu.clear()
    }

    /**
     * A function object, so it can be called directly as resourceListener(it). It returns true
     * while the save is still processing.
     */
    class ResourceObserver(private val fragment: SetupAddressSuccessFragment) : (Resource<*>) -> Boolean {
        override fun invoke(resource: Resource<*>): Boolean {
            val isLoading = resource is Resource.Processing
            updateProgressIndicator(isLoading, fragment.requireContext(), fragment)
            // On success, the data must be an AddressSuccessVo; any other type makes the cast
            // throw.
            if (resource is Resource.Success) {
                (resource.requireData() as AddressSuccessVo).let {
                    fragment.addressViewModel.selectDestination(it.destination)
                }
                // The inclusive pop removes setupAddress and every entry above it. The entry
                // written to next is therefore the screen before the setup, which is why the flag
                // is set only after popping.
                fragment.navController().popBackStack(R.id.setupAddress, true)
                // The screen the setup returns to (the address list) reloads its destinations.
                fragment.navController().currentBackStackEntry?.savedStateHandle
                    ?.set(AddressListResultKey().keyName(), AddressListResultKey().toBundle(true))
            } else if (resource is Resource.Error) {
                // Errors appear as a short snackbar; a Processing resource only turns the progress
                // indicator on.
                Snackbar.make(
                    fragment.requireView(),
                    resource.errorMessageFor(fragment),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            return isLoading
        }
    }
}
