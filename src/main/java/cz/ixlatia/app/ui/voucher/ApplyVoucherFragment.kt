/*
 * Shows a screen for entering a voucher code and applying it. The view model is built with the
 * navigation arguments code and voucherGiftType. Its voucherCode LiveData is kept in step with the
 * text field and also enables or disables the insert button. Tapping insert hides the keyboard and
 * observes the LiveData that applyVoucher returns. The Resource states from that LiveData drive
 * the progress indicator, then either navigation to the success action with the credits and
 * message or an error dialog.
 */
package cz.ixlatia.app.ui.voucher

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.ScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.common.TextChangedWatcher
import cz.ixlatia.common.CharSequenceToString
import cz.ixlatia.common.EditTextSyncLambda
import cz.ixlatia.common.EditableToLiveDataLambda
import cz.ixlatia.common.LiveDataObserverAdapter
import cz.ixlatia.common.StringCastFunction
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import databinding.ScreenApplyVoucherBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui2.ProgressIndicatorHelper
import voucher.ApplyVoucherViewModel
import vouchers.VoucherResult

class ApplyVoucherFragment : NavigationFragment() {

    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(ScreenView(0, ScreenId.ApplyVoucher, null))
    }

    /**
     * Holds a value only between onCreateView and onDestroyView, and onViewCreated relies on it
     * having been set in onCreateView.
     */
    private var binding: ScreenApplyVoucherBinding? = null

    /**
     * The arguments are read when the view model is first created, so requireArguments throws if
     * the fragment has no arguments bundle.
     */
    private val viewModel: ApplyVoucherViewModel by viewModel {
        val args = ApplyVoucherFragmentArgs.fromBundle(requireArguments())
        parametersOf(args.code, args.voucherGiftType)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached by the fragment framework,
        // not by this inflate call.
        val binding = ScreenApplyVoucherBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding destroyed views, since a fragment
        // can outlive its view.
        binding = null
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs every time the screen comes back to the foreground, so this event is sent
        // on each return and not only on first display.
        AnalyticsTracker.dispatchEvent(AnalyticsEventType.ApplyVoucherDisplayed, EventExtras.empty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //------------------------------------- initialization --------------------------------------
        val binding = this.binding!!

        setupToolbar(binding.toolbar, navController(), null)
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(2131231304)

        //------------------------------------- view model setup ------------------------------------
        // two-way sync between the voucher code input and the view model
        val voucherCodeInput = binding.voucherCodeInput
        // The observer is bound to viewLifecycleOwner, so model updates stop reaching
        // voucherCodeInput once the view is destroyed.
        val voucherCode = viewModel.voucherCode
        voucherCode.observe(
                viewLifecycleOwner,
                LiveDataObserverAdapter(EditTextSyncLambda(StringCastFunction, voucherCodeInput, null))
        )
        // Each text change is converted with CharSequenceToString and written back into the same
        // voucherCode LiveData that the observer above watches.
        voucherCodeInput.addTextChangedListener(
                TextChangedWatcher(EditableToLiveDataLambda(CharSequenceToString, voucherCode))
        )
        // A second observer on the same LiveData enables insert only for a non-blank code, so a
        // null, empty or whitespace-only value disables it.
        viewModel.voucherCode.observe(viewLifecycleOwner) { code ->
            binding.insert.isEnabled = !code.isNullOrBlank()
        }

        //---------------------------------------- listeners ----------------------------------------
        binding.insert.setOnClickListener {
            // Every tap calls applyVoucher again and observes the LiveData it returns, bound to
            // the view's lifecycle.
            hideKeyboard()
            viewModel.applyVoucher()
                    .observe(viewLifecycleOwner, ::onVoucherApplied)
        }
    }

    /**
     * Every branch updates the progress indicator first: Processing shows it, and Success and
     * Error hide it before moving on.
     */
    private fun onVoucherApplied(result: Resource<VoucherResult>) {
        when (result) {
            is Resource.Success -> {
                ProgressIndicatorHelper.updateProgressIndicator(
                        loading = false,
                        context = requireContext(),
                        fragment = this
                )
                // The Success data supplies credits and message as the arguments of the navigation
                // action to the success screen.
                navController().navigate(
                        ToApplyVoucherSuccessAction(
                                result.requireData().credits,
                                result.requireData().message
                        )
                )
            }
            is Resource.Processing -> {
                ProgressIndicatorHelper.updateProgressIndicator(
                        loading = true,
                        context = requireContext(),
                        fragment = this
                )
            }
            is Resource.Error -> {
                ProgressIndicatorHelper.updateProgressIndicator(
                        loading = false,
                        context = requireContext(),
                        fragment = this
                )
                // The dialog message comes from errorMessageFor on the Error result, and its only
                // button uses a VoucherDismissListener.
                with(AlertDialog.Builder(requireContext())) {
                    setTitle(R.string.apply_voucher_error_title)
                    setMessage(result.errorMessageFor(this@ApplyVoucherFragment))
                    setPositiveButton(
                            R.string.apply_voucher_error_button,
                            VoucherDismissListener()
                    )
                }.show()
            }
        }
    }
}
