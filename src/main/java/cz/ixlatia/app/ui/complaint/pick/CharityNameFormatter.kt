/*
 * Maps a charity name to the localized refuse-credits label, using the fragment's string
 * resources.
 */
package cz.ixlatia.app.ui.complaint.pick

import com.sezamo.app.R

class CharityNameFormatter(
    private val fragment: ComplaintFragment
) : Function1<String, String> {
    override fun invoke(charityName: String): String {
        return fragment.getString(R.string.complaint_refuse_credits_foundation, charityName)
    }
}
