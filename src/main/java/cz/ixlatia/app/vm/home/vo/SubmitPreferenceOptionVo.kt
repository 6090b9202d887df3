/*
 * Parcelable pairing of a preference question with its integer answer.
 */
package cz.ixlatia.app.vm.home.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmitPreferenceOptionVo(val question: String, val answer: Int) : Parcelable
