/*
 * Shows reusable-bag information: a toolbar, a deposit-return button, the bag status and a list of
 * advantages. The view binding is held in a nullable field between onCreateView and onDestroy, and
 * every listener and observer reads it with !!. The bag status comes from the user-session search
 * stream, mapped through ReusableBagsUserMapper. Loading, error and success states drive a
 * progress indicator, a snackbar or the status views. Bag settings placeholders feed
 * BagAdvantagesAdapter separately.
 */
package cz.ixlatia.app.ui.reusablebags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import cz.ixlatia.common.fromPublisher
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R

import cz.ixlatia.app.models.placeholder.Placeholder
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.reusablebags.ReusableBagsUserMapper
import cz.ixlatia.app.vm.reusablebags.ReusableBagsViewModel
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor

import io.reactivex.BackpressureStrategy

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ui2.ProgressIndicatorHelper
import app.ui.binding4.ReusableBagsInfoBinding

class ReusableBagsInfoFragment : NavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy, and also read by DepositReturnClickListener,
     * so it must be non-null whenever a callback runs.
     */
    var binding: ReusableBagsInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReusableBagsInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private val viewModel by viewModel<ReusableBagsViewModel>()
    /**
     * Lazy, so one adapter is created per fragment instance and reused each time the view is
     * created again.
     */
    private val advantagesAdapter by lazy { BagAdvantagesAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        setupToolbar(binding.toolbarInclude.toolbar, navController(), null)
        binding.toolbarInclude.toolbar.setNavigationIcon(2131231304)

        // The check stops the confirmation transition from starting again when that state is
        // already shown.
        binding.depositContainer.returnDeposit.setOnClickListener {
            val binding = this.binding!!
            if (binding.content.currentState != R.id.confirmation) {
                binding.content.transitionToState(R.id.confirmation)
            }
        }

        binding.advantagesContainer.advantagesList.apply {
            adapter = advantagesAdapter
            addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    R.dimen.reusable_bags_advantage_spacing
                )
            )
        }

        // Keeps observing while the user data is still loading
        fromPublisher(viewModel.userSession.observeSearchUsers().switchMap(ReusableBagsUserMapper(viewModel)))
            .observeUntilFalse(viewLifecycleOwner) { data ->
                when (data) {
                    is Resource.Processing -> {
                        ProgressIndicatorHelper.showFragmentProgressIndicator(requireContext(), this)
                    }
                    is Resource.Error -> {
                        // An error hides the progress indicator before showing the message as a
                        // short snackbar.
                        ProgressIndicatorHelper.removeFragmentProgressIndicator(this)
                        Snackbar
                            .make(requireView(), data.errorMessageFor(this), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                    is Resource.Success -> {
                        ProgressIndicatorHelper.removeFragmentProgressIndicator(this)
                        val status = data.requireData()
                        val binding = this.binding!!
                        // BagsStatusObserver handles the status when peek returns a value; a null
                        // result falls through to the reset below.
                        status.peek(BagsStatusObserver(binding, this))
                            ?: run {
                                // The deposit view is cast to TextView, so the layout must provide
                                // a TextView there.
                                val depositView = binding.depositContainer.deposit as TextView
                                with(depositView) {
                                    text = ""
                                    // The text was just set to an empty string, so isVisible is
                                    // always false here and the deposit view is hidden.
                                    isVisible = text.isNotBlank()
                                }
                                binding.statusContainer.progressbar.progress = null
                                // Without a status, the layout goes to the info state and the
                                // progress bar is cleared.
                                binding.content.transitionToState(R.id.info)
                            }
                    }
                }
                // Only Processing returns true; Error and Success both return false to
                // observeUntilFalse.
                data is Resource.Processing
            }

        // A null settings value becomes an empty list. LATEST keeps only the newest value if the
        // observer falls behind.
        viewModel.bagSettingsRepository.rxValue.map { data ->
            data.get() ?: emptyList()
        }.toLiveData(BackpressureStrategy.LATEST)
            .observe(viewLifecycleOwner) { placeholders ->
                val advantages = placeholders.filterIsInstance<Placeholder.Text>()
                advantagesAdapter.submitList(advantages)
                val binding = this.binding!!
                // The advantages section is hidden whenever that filtered list is empty.
                binding.advantagesContainer.root.isVisible = advantages.isNotEmpty()
            }
    }
}
