/*
 * Parcelable bundle of user preference submission data: fill status, mode, type, chosen answers
 * and the preferences type.
 */
package cz.ixlatia.app.vm.home.vo

import android.os.Parcelable
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPrefSubmitDataVo(
    val filled: Boolean,
    val mode: String,
    val type: String,
    val options: List<SubmitPreferenceOptionVo>,
    val userPreferencesType: UserPreferencesType
): Parcelable
