/*
 * Renders a themed screen whose subtitle shows the e-mail value from VoucherEmailViewModel and
 * whose button finishes the host activity with its transition. The voucher type from the
 * navigation arguments builds the view model and also picks the theme used to inflate the layout.
 * The binding is set in onCreateView and cleared in onDestroyView.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.OnlineVouchersSuccessBinding
import com.sezamo.app.R
import cz.ixlatia.online.vouchers.vm.VoucherEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnlineVouchersSuccessFragment : ThemedVouchersFragment() {
    private val viewModel by viewModel<VoucherEmailViewModel> {
        parametersOf(
            arguments?.let {
                OnlineVouchersSuccessFragmentArgs.fromBundle(it).onlineVoucherType
            }
        )
    }

    private var binding: OnlineVouchersSuccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is the first view model access, so the view model is created here from the
        // arguments.
        val themedInflater = inflater.cloneInContext(createThemedContext(viewModel.onlineVoucherType))
        val binding = OnlineVouchersSuccessBinding.inflate(
            themedInflater,
            container,
            false
        ).also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.emails.observe(viewLifecycleOwner) {
            // The e-mail value fills the subtitle's format string; LiveData delivers it only while
            // the view lifecycle is active.
            binding!!.subtitle.text = getString(R.string.voucher_success_subtitle, it)
        }
        binding!!.button.setOnClickListener { requireActivity().finishAfterTransition() }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
