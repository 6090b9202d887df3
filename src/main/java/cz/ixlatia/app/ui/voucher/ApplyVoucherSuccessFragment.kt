/*
 * Shows the success screen after a voucher is applied. onCreateView inflates the layout and binds
 * its close button, confirmation box and toolbar. onViewCreated wires the toolbar and close button
 * and starts observing the view model, and each emitted state sets the confirmation box title. The
 * view model is built lazily on first access, with the navigation arguments' message and credits
 * as parameters. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! access must fall inside that window.
 */
package cz.ixlatia.app.ui.voucher

import org.koin.android.ext.android.getKoinScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.koin.core.parameter.parametersOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding4.InfoBinding
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import voucher.VoucherViewModel
import voucher2.VoucherState

@OptIn(KoinInternalApi::class)
class ApplyVoucherSuccessFragment : NavigationFragment() {

    // Resolved from this fragment's store, with the navigation arguments as parameters
    private val viewModel: VoucherViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The arguments are read inside a lambda, so requireArguments runs only when the
        // parameters are invoked, and it throws if the fragment was given no arguments.
        val parameters = {
            val args = ApplyVoucherSuccessFragmentArgs.fromBundle(requireArguments())
            parametersOf(args.message, args.credits)
        }
        // LazyThreadSafetyMode.NONE gives no locking, so the first access must come from a single
        // thread; here that is the main thread in onViewCreated.
        resolveViewModel(
            VoucherViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            this.getKoinScope(),
            parameters,
        ) as VoucherViewModel
    }
    /**
     * Null before onCreateView and after onDestroyView.
     */
    var binding: InfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.screen_apply_voucher_success, container, false)
        // id always holds the view currently being looked up, so a failed lookup names the right
        // view; for example, if close is found but confirmationBox is not, the message names
        // R.id.confirmationBox.
        var id = R.id.close
        val close = ViewBindings.findChildViewById<MaterialButton>(view, R.id.close)
        if (close != null) {
            id = R.id.confirmationBox
            val confirmationBox = ViewBindings.findChildViewById<ConfirmationBoxView>(view, R.id.confirmationBox)
            if (confirmationBox != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    // 2 selects this screen's layout in the shared binding class
                    val inflated = InfoBinding(view as ConstraintLayout, close, confirmationBox, toolbar, 2)
                    binding = inflated
                    return inflated.root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws NullPointerException until the view is created
        // again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, so binding!! holds here.
        setupToolbar(binding!!.toolbar as Toolbar, navController(), null)

        (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(2131231304)
        (binding!!.close as MaterialButton).setOnClickListener { findNavController().popBackStack() }
        // Observing through viewLifecycleOwner ties updates to the view's lifetime, which is also
        // when binding is set.
        viewModel.result.observe(viewLifecycleOwner, ::updateState)
    }

    /**
     * Only the message of each state is shown, and it replaces the previous title.
     */
    private fun updateState(state: VoucherState) {
        (binding!!.confirmationBox as ConfirmationBoxView).setTitle(state.message)
    }
}
