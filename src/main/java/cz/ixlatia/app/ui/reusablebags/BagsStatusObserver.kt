/*
 * Renders a reusable-bags status into the info screen: it fills the deposit label and shows or
 * hides it, feeds the progress bar from toProgress, and moves the state layout to its progress
 * state. Returning the same status lets an instance serve wherever a (ReusableBagsInfo) ->
 * ReusableBagsInfo function is expected.
 */
package cz.ixlatia.app.ui.reusablebags

import androidx.core.view.isVisible
import bags.ReusableBagsInfo
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter.formatPrice
import app.ui.binding4.ReusableBagsInfoBinding

class BagsStatusObserver(
    private val binding: ReusableBagsInfoBinding,
    private val fragment: ReusableBagsInfoFragment
) : (ReusableBagsInfo) -> ReusableBagsInfo {

    override fun invoke(bagsStatus: ReusableBagsInfo): ReusableBagsInfo {
        with(binding.depositContainer) {
            deposit.text = bagsStatus.deposit?.let {
                fragment.getString(
                    R.string.reusable_bags_deposit_value,
                    formatPrice(it.amount, it.currency)
                )
            }
            // With no deposit, the label's text is set to null, which a TextView shows as empty,
            // so the label is hidden rather than left blank.
            deposit.isVisible = deposit.text.isNotBlank()
        }
        binding.progressContainer.progressBar.progress = bagsStatus.toProgress(fragment.requireContext())
        // The check avoids restarting the transition when the layout is already in the progress
        // state.
        if (binding.stateLayout.currentState != R.id.progress) {
            binding.stateLayout.transitionToState(R.id.progress)
        }
        return bagsStatus
    }
}
