/*
 * Drives a meal voucher payment screen where the user picks a provider from a grid, enters a
 * credit amount and ticks a conditions box, while each view model ui state is rendered. A payment
 * ends through either the DropInLauncher callback for the Adyen service or a SodexoPaymentResult
 * delivered through navigation results. On success either path collects the view model's payment
 * flow in viewModelScope and hands each value to a finishing call. On failure showFailure opens a
 * result dialog with the current amount. A true GenericResultKey result then navigates up out of
 * the screen.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import android.os.Bundle
import kotlinx.coroutines.flow.catch
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import checkout.config.DropInLauncher
import cz.ixlatia.app.service.MealVouchersAdyenService
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.app.vm.finishAdyenPayment
import cz.ixlatia.app.vm.finishAdyenPaymentError
import cz.ixlatia.app.vm.FinishSodexoPaymentCollector
import cz.ixlatia.app.vm.FinishSodexoPaymentErrorHandler
import cz.ixlatia.app.vm.MealVouchersViewModel
import databinding.ScreenMealVouchersFragmentBinding
import databinding.ToolbarBinding
import app.recycler.decoration.GridSpacingDecoration
import flows.collectWithLifecycle
import androidx.compose.animation.core.s_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.GenericResultKey
import results.SodexoPaymentResult
import results.SodexoPaymentResultKey

class MealVouchersFragment : NavigationFragment() {

    var binding: ScreenMealVouchersFragmentBinding? = null
    val viewModel by viewModel<MealVouchersViewModel>()
    /**
     * The adapter is created on first access in onViewCreated and kept for the fragment's
     * lifetime, so a recreated view reuses the same instance; its ProviderSelectedHandler is built
     * with this fragment.
     */
    val adapterLazy = lazy { ProviderAdapter(ProviderSelectedHandler(this@MealVouchersFragment)) }

    /**
     * The launcher is created as a property initializer, together with the fragment. Its callback
     * gets a Boolean: true finishes the payment through the view model, false shows the failure
     * dialog.
     */
    val resultLauncher =
        DropInLauncher(this, MealVouchersAdyenService::class.java) { success ->
            if (success) {
                // Each value of the payment flow goes to finishAdyenPayment and any error to
                // finishAdyenPaymentError; launching in viewModelScope ties the collection to the
                // view model rather than to this fragment's view.
                val payment = viewModel.paymentFlow()
                (payment.onEach { viewModel.finishAdyenPayment(it) }).catch { viewModel.finishAdyenPaymentError(it) }
                    .launchIn(viewModel.viewModelScope)
            } else {
                // The amount comes from the ui state current when the callback runs, not from the
                // input field.
                showFailure(this, viewModel.uiState.value.viewConfig.amount)
            }
        }

    companion object {

        @JvmStatic
        fun showFailure(fragment: MealVouchersFragment, creditAmount: Double) {
            // The main text resource is formatted with creditAmount. It is then wrapped, with the
            // secondary text, in dialog arguments whose first value is false.
            val error = fragment.resources.getString(R.string.meal_vouchers_failure_main_text_android)
                .format(creditAmount)
                .let {
                    ToResultDialogFragmentArgs(
                        false,
                        it,
                        fragment.resources.getString(R.string.meal_vouchers_failure_secondary_text)
                    )
                }
            fragment.navController().navigate(error)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only a true result navigates up; a false one leaves this screen open.
        observeResult(GenericResultKey(), navController()) { success: Boolean ->
            if (success) {
                navController().navigateUp()
            }
        }

        observeResult(SodexoPaymentResultKey(), findNavController()) { result: SodexoPaymentResult ->
            if (result.success) {
                // On Sodexo success, each payment value goes to FinishSodexoPaymentCollector along
                // with the result's requested and paid amounts. Errors go to
                // FinishSodexoPaymentErrorHandler, again in viewModelScope.
                val payment = viewModel.paymentFlow()
                (payment.onEach(FinishSodexoPaymentCollector(viewModel, result.requestedAmount, result.paidAmount))).catch(
                    FinishSodexoPaymentErrorHandler(viewModel)
                ).launchIn(viewModel.viewModelScope)
            } else {
                // A failed Sodexo result opens the same failure dialog as a failed Adyen payment.
                showFailure(this, viewModel.uiState.value.viewConfig.amount)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.screen_meal_vouchers_fragment, parent, false)
        // Views are looked up in a fixed order, each only after the one before was found;
        // resourceId tracks the current id so the exception below names the first missing view.
        var resourceId = R.id.checkConditions
        val checkConditions = ViewBindings.findChildViewById<CheckBox>(root, resourceId)
        if (checkConditions != null) {
            resourceId = R.id.creditAmountInput
            val creditAmountInput = ViewBindings.findChildViewById<AppCompatEditText>(root, resourceId)
            if (creditAmountInput != null) {
                resourceId = R.id.explanationSubtitle
                val explanationSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(root, resourceId)
                if (explanationSubtitle != null) {
                    resourceId = R.id.explanationTitle
                    val explanationTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, resourceId)
                    if (explanationTitle != null) {
                        // The root is cast to ConstraintLayout here, before payButton is looked
                        // up, so a different root type throws ClassCastException instead of the
                        // missing-view error.
                        val layout = root as ConstraintLayout
                        resourceId = R.id.payButton
                        val payButton = ViewBindings.findChildViewById<MaterialButton>(root, resourceId)
                        if (payButton != null) {
                            resourceId = R.id.providersList
                            val providersList = ViewBindings.findChildViewById<RecyclerView>(root, resourceId)
                            if (providersList != null) {
                                resourceId = R.id.title
                                val title = ViewBindings.findChildViewById<AppCompatTextView>(root, resourceId)
                                if (title != null) {
                                    resourceId = R.id.toolbar
                                    val toolbarView = ViewBindings.findChildViewById<View>(root, resourceId)
                                    if (toolbarView != null) {
                                        // the included toolbar is both the root and the toolbar of its binding
                                        val toolbar = toolbarView as MaterialToolbar
                                        binding = ScreenMealVouchersFragmentBinding(
                                            layout,
                                            checkConditions,
                                            creditAmountInput,
                                            payButton,
                                            providersList,
                                            ToolbarBinding(0, toolbar, toolbar),
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        val missingId = root.resources.getResourceName(resourceId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is cleared; the lazily created adapter survives and is set again on the
        // next view's list.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This relies on onCreateView having set binding. It throws if binding was already cleared
        // by onDestroyView.
        val binding = binding!!

        setupToolbar(binding.toolbar.toolbar as MaterialToolbar, navController(), null)

        binding.providersList.run {
            adapter = this@MealVouchersFragment.adapterLazy.value
            // Each created view brings a new RecyclerView, so adding the decoration here gives
            // each list exactly one.
            addItemDecoration(
                GridSpacingDecoration(
                    this@MealVouchersFragment.resources.getDimensionPixelSize(R.dimen.ds_view_padding_horizontal_quarter),
                    2
                )
            )
        }

        binding.checkConditions.setOnCheckedChangeListener(CheckedChangeListener(this))
        binding.creditAmountInput.addTextChangedListener(MealVouchersAmountWatcher(this))

        // Each ui state is passed to s_2.G together with loading, render and error handlers, each
        // built with this fragment.
        collectWithLifecycle(viewModel.uiState) { uiState ->
            s_2.G(
                this,
                uiState,
                LoadingVisibilityHandler(this),
                UiStateRenderer(this),
                ErrorHandler(this)
            )
        }
    }

}
