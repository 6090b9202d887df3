/*
 * Parcelable complaint result carried to the success screen as a navigation argument.
 */
package cz.ixlatia.app.ui.complaint.pick

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComplaintSubmitResult(
    val warrantyClaimId: Long,
    val charityName: String?
) : Parcelable
