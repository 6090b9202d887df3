/*
 * Updates the complaint summary area from each selection update. A price of exactly 0.0 switches
 * to the empty state, which hides the summary, the credits checkbox and the premium icon and
 * disables submit. Any other price shows the summary text formatted with that price and enables
 * submit. Each branch sets every view explicitly, so the area is right whichever state came
 * before.
 */
package cz.ixlatia.app.ui.complaint.pick

import com.sezamo.app.R
import complaint.ComplaintSelectionUpdate
import cz.ixlatia.common.hideView
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.show

class ComplaintSummaryHandler(
    private val fragment: ComplaintFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val update = value as ComplaintSelectionUpdate
        val binding = fragment.binding
        val price = update.price
        if (price == 0.0) {
            binding.textComplaintEmpty.show()
            binding.textComplaintSummary.hideView()
            binding.checkboxGaveUpCredits.hideView()
            binding.submitButton.isEnabled = false
            binding.complaintPremiumIcon.hideView()
        } else {
            binding.textComplaintEmpty.hideView()
            binding.textComplaintSummary.show()
            binding.checkboxGaveUpCredits.show()
            binding.submitButton.isEnabled = true
            val summary = fragment.getString(R.string.complaint_summary_text, update.price)
            binding.textComplaintSummary.text = summary
            // The premium icon follows isUserPremium only when the price is nonzero; at a price of
            // zero it stays hidden.
            binding.complaintPremiumIcon.setVisible(update.isUserPremium)
        }
    }
}
