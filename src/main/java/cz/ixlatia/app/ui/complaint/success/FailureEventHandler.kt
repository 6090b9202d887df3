package cz.ixlatia.app.ui.complaint.success

import android.widget.Toast
import com.sezamo.app.R

/**
 * Shows a long toast saying the photo upload failed, whatever value it is given. requireContext
 * throws if the fragment is not attached.
 */
class FailureEventHandler(
    private val fragment: ComplaintSuccessFragment
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        Toast.makeText(
            fragment.requireContext(),
            R.string.complaint_success_photos_upload_fail,
            Toast.LENGTH_LONG
        ).show()
    }

}
