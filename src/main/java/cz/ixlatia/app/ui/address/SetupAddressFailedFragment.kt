/*
 * Shows the screen for an address that could not be set up, where the user can send an address
 * demand with an e-mail, go back, or switch to delivery points. onCreateView builds a nullable
 * binding that the other methods read until onDestroyView clears it. The e-mail field feeds a
 * validity stream that sets the send button, and each send builds a one-off Rx request whose
 * results reach ResourceCallback through a fresh LiveData. A successful result opens a
 * confirmation dialog, and whether it is open is saved in the instance state so that onViewCreated
 * can show it again after recreation.
 */
package cz.ixlatia.app.ui.address

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cz.ixlatia.api.AddressDemandResponseMapper
import cz.ixlatia.api.dto.request.address.AddressDemandRequestDto
import cz.ixlatia.app.repositories.AddressDemandResourceMapper
import cz.ixlatia.app.vm.address.AvailabilityNotificationSubscriptionResult
import cz.ixlatia.app.vm.address.ResourceResultSubscriber
import cz.ixlatia.app.vm.address.SetProcessingLambda
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.assetpacks.x0_2
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.utils.ErrorMessageView
import cz.ixlatia.app.vm.SupportViewModel
import cz.ixlatia.app.vm.address.AddressTokenViewModel
import cz.ixlatia.common.observeData
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import kotlin.jvm.internal.FunctionAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui2.ProgressIndicatorHelper
import viewbinding.ScreenSetupAddressFailedBinding
import app.ui.binding4.ToolbarBinding
import androidx.viewbinding.ViewBindings as ChildViews

class SetupAddressFailedFragment : cz.ixlatia.app.ui.NavigationFragment() {
    /**
     * Non-null only from a normal return of onCreateView until the end of onDestroyView; the !!
     * reads elsewhere throw if they run outside that span.
     */
    private var binding: ScreenSetupAddressFailedBinding? = null
    /**
     * Holds the e-mail validity subscription; clear() disposes its contents but leaves the
     * container usable, so a recreated view can add a new subscription.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Created lazily on first access, so the arguments are read at that point; the three values
     * are passed by position and must stay in the order the view model's definition expects.
     */
    private val addressViewModel: cz.ixlatia.app.vm.address.AddressTokenViewModel by viewModel {
        val arguments = SetupAddressFailedFragmentArgs.fromBundle(requireArguments())
        parametersOf(arguments.extraEmail, arguments.addressId, arguments.altDeliveryAvailable)
    }

    /**
     * Scoped to the activity, so the configuration it exposes is shared with the activity's other
     * screens.
     */
    private val sharedViewModel: SupportViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_setup_address_failed, container, false)
        // Bind the views, remembering the id of the first one that is missing
        var missingId = R.id.emailInput
        // A failed lookup returns from this block while missingId still names that view, so
        // control falls to the throw below; for example, if goBack is absent, missingId has just
        // been set to R.id.goBack and the message names it.
        run bind@{
            val emailInput = ChildViews.findChildViewById(view, R.id.emailInput) as TextInputEditText? ?: return@bind
            missingId = R.id.emailInputLayout
            val emailInputLayout =
                ChildViews.findChildViewById(view, R.id.emailInputLayout) as TextInputLayout? ?: return@bind
            missingId = R.id.failImage
            // failImage, the three guidelines and setupAddrFailedInfo are only checked for
            // presence; the binding keeps none of them.
            ChildViews.findChildViewById(view, R.id.failImage) as ImageView? ?: return@bind
            missingId = R.id.formattedAddress
            ChildViews.findChildViewById(view, R.id.formattedAddress) as AppCompatTextView? ?: return@bind
            missingId = R.id.gdpr
            val gdpr = ChildViews.findChildViewById(view, R.id.gdpr) as AppCompatTextView? ?: return@bind
            missingId = R.id.goBack
            val goBack = ChildViews.findChildViewById(view, R.id.goBack) as MaterialButton? ?: return@bind
            missingId = R.id.goToDeliveryPoints
            val goToDeliveryPoints =
                ChildViews.findChildViewById(view, R.id.goToDeliveryPoints) as MaterialButton? ?: return@bind
            missingId = R.id.guideBottom
            ChildViews.findChildViewById(view, R.id.guideBottom) as Guideline? ?: return@bind
            missingId = R.id.guideEnd
            ChildViews.findChildViewById(view, R.id.guideEnd) as Guideline? ?: return@bind
            missingId = R.id.guideStart
            ChildViews.findChildViewById(view, R.id.guideStart) as Guideline? ?: return@bind
            missingId = R.id.include_appbar
            val includeAppbar = ChildViews.findChildViewById(view, R.id.include_appbar) as View? ?: return@bind
            val toolbarBinding = ToolbarBinding.bind(includeAppbar)
            missingId = R.id.send
            val send = ChildViews.findChildViewById(view, R.id.send) as MaterialButton? ?: return@bind
            missingId = R.id.setupAddrFailedInfo
            ChildViews.findChildViewById(view, R.id.setupAddrFailedInfo) as AppCompatTextView? ?: return@bind
            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            binding = ScreenSetupAddressFailedBinding(
                root, emailInput, emailInputLayout, gdpr, goBack, goToDeliveryPoints, toolbarBinding, send
            )
            // Returning here is the only way to skip the throw below.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Clearing a container already emptied in onDestroyView does nothing more.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.clear()
        // The listener is detached before dismissing, so tearing down the view does not run the
        // dismiss handler set in showSubscriptionSuccessDialog.
        confirmationDialog?.setOnDismissListener(null)
        confirmationDialog?.dismiss()
        // With the reference gone, a later onSaveInstanceState records the dialog as not showing.
        confirmationDialog = null
        super.onDestroyView()
        // binding is cleared only after super, so it stays readable for all of the superclass
        // teardown.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only whether the dialog reference is set is saved; onViewCreated rebuilds the dialog,
        // taking the e-mail for its message from the field as it is then.
        outState.putBoolean("state.confirmationShowing", confirmationDialog != null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding!! relies on onCreateView having returned normally, which only happens once the
        // binding is built.
        with(binding!!) {
            super.onViewCreated(view, savedInstanceState)

            setupToolbar(binding!!.includeAppbar.toolbar as Toolbar, navController(), null)

            emailInput.setText(addressViewModel.token)
            // GONE rather than INVISIBLE, so the button takes no layout space when the view
            // model's flag is false.
            goToDeliveryPoints.visibility = if (addressViewModel.enabled) View.VISIBLE else View.GONE

            sharedViewModel.mainServiceConfig.observeData(viewLifecycleOwner) {
                // The config's gdpr value is put into the string resource and rendered as HTML;
                // the next line is needed for links in that HTML to respond to taps.
                gdpr.text = getString(R.string.setup_address_failure_gdpr_info, (it as cz.ixlatia.domain.model.config.MainServiceConfig).gdpr).toHtmlSpanned()
                binding!!.gdpr.movementMethod = LinkMovementMethod.getInstance()
            }

            // Back pops to the address setup graph (the merged DispatchingClickListener, kind 0).
            goBack.setOnClickListener { navController().popBackStack(R.id.setupAddress, false) }

            // The pickup points instead (the merged SwitchClickListener, kind 1).
            goToDeliveryPoints.setOnClickListener { navController().navigate(R.id.toSelectDeliveryPoint, null, null) }

            // Sends the typed e-mail as a demand for this address (the merged AddressClickHandler,
            // kind 0).
            send.setOnClickListener { sendAddressDemand(this) }

            // Each Boolean from x0_2.W(emailInput) is handled on the main thread because it
            // changes views; the error shows only for invalid non-empty text, so an empty field
            // disables send without showing an error.
            val subscription = x0_2.W(emailInput)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { isValid: Boolean ->
                    emailInputLayout.error = getString(R.string.setup_address_failure_error_email)
                        .takeIf { !isValid && !emailInput.text.isNullOrEmpty() }
                    send.isEnabled = isValid
                }
            // Added to disposables so that onDestroyView ends this subscription together with the
            // view.
            disposables.add(subscription)


            // The dialog is shown again only when the saved flag says it was open; a first
            // creation has no saved state and skips this.
            if (savedInstanceState != null) {
                if (savedInstanceState.getBoolean("state.confirmationShowing", false)) {
                    showSubscriptionSuccessDialog()
                }
            }
        }
    }

    /**
     * A new LiveData on each click, so the observer sees only this request's results. The demand
     * carries the typed e-mail and the address id the screen was opened with.
     */
    private fun sendAddressDemand(binding: ScreenSetupAddressFailedBinding) {
        val viewModel = addressViewModel
        val liveData = MutableLiveData<Resource<AvailabilityNotificationSubscriptionResult>>()
        val api = viewModel.repository.api
        // The request pairs the text currently in the field with the view model's expiry value.
        val request = AddressDemandRequestDto(binding.emailInput.text.toString(), viewModel.expiry)
        // The call is subscribed on the api's scheduler, and its mapped results are moved to the
        // main thread before they reach the LiveData.
        val response = api.destinationApi.demandAddress("v1", request).map(
            AddressDemandResponseMapper(api)::invoke
        ).subscribeOn(api.scheduler)
        @Suppress("UNCHECKED_CAST")
        val mapped = response.map { AddressDemandResourceMapper(it) as Resource<AvailabilityNotificationSubscriptionResult> }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // SetProcessingLambda runs when the subscription starts, before any result arrives, and is
        // given the same LiveData.
        val single = mapped.doOnSubscribe(SetProcessingLambda(liveData))
        val subscriber = ResourceResultSubscriber(liveData)
        single.subscribe(subscriber)
        // The subscriber goes into the view model's disposables, not this fragment's, so clearing
        // the view does not cancel a request in flight.
        viewModel.disposables.add(subscriber)
        // Observing with the view lifecycle owner detaches the observer when the view is destroyed.
        liveData.observe(viewLifecycleOwner, ObserverAdapter(ResourceCallback(this)))
    }

    /**
     * Non-null while the confirmation dialog exists; onSaveInstanceState saves exactly that fact.
     */
    var confirmationDialog: AlertDialog? = null

    /**
     * Reads binding!!, so it needs a live view; both callers, the restore in onViewCreated and a
     * Success result observed with the view lifecycle owner, run while the view exists. The null
     * listener on the positive button still lets that button dismiss the dialog.
     */
    fun showSubscriptionSuccessDialog() {
        confirmationDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.setup_address_failure_subscription_succes_dialog_title)
            .setMessage(
                getString(R.string.setup_address_failure_subscription_success_dialog_message,
                    binding!!.emailInput.text.toString())
            )
            .setPositiveButton(R.string.bt_ok, null)
            // Drops the stored dialog reference, then pops back to the address setup.
            .setOnDismissListener(AddressDismissHandler(this, 0))
            .create().apply { show() }
    }

    // Shows the progress of the subscription request and its result.
    class ResourceCallback(private val fragment: SetupAddressFailedFragment) : (Resource<*>) -> Unit {
        /**
         * Every result updates the progress indicator, which is on only for Processing, so Success
         * and Error both switch it off before they are handled.
         */
        override fun invoke(result: Resource<*>) {
            val isProcessing = result is Resource.Processing
            val context = fragment.requireContext()
            ProgressIndicatorHelper.updateProgressIndicator(isProcessing, context, fragment)
            when (result) {
                is Resource.Success -> {
                    fragment.showSubscriptionSuccessDialog()
                }
                is Resource.Error -> {
                    // SERVER errors are shown inside the screen's root view; every other source
                    // gets a long Toast with the same message.
                    when (result.source) {
                        ErrorSource.SERVER -> {
                            val binding = fragment.binding!!
                            ErrorMessageView.showError(binding.root, result.errorMessageFor(fragment))
                        }
                        else -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                result.errorMessageFor(fragment),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Adapts ResourceCallback to a LiveData Observer; equality follows the wrapped callback, so
     * two adapters around one callback instance compare equal and hash alike.
     */
    class ObserverAdapter(callback: ResourceCallback) : Observer<Resource<*>>, FunctionAdapter {

        val callback: (Resource<*>) -> Unit = callback

        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            // Accepts any Observer that is also a FunctionAdapter; since each click creates a new
            // ResourceCallback, adapters from different clicks are never equal.
            return if (other is Observer<*> && other is FunctionAdapter) {
                this.callback == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }

        override fun onChanged(value: Resource<*>) {
            callback.invoke(value)
        }
    }
}
