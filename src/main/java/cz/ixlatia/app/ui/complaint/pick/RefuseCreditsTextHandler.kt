/*
 * Sets the refuse-credits checkbox label. When the optional yields a charity name,
 * CharityNameFormatter builds the charity-specific text; otherwise the generic
 * complaint_refuse_credits string is used.
 */
package cz.ixlatia.app.ui.complaint.pick

import com.sezamo.app.R
import cz.ixlatia.domain.common.Optional

class RefuseCreditsTextHandler(
    private val fragment: ComplaintFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val optional = value as Optional<String>
        val binding = fragment.binding
        val charityName = optional.peek(CharityNameFormatter(fragment))
        val text = charityName ?: fragment.getString(R.string.complaint_refuse_credits)
        binding.checkboxGaveUpCredits.text = text
    }
}
