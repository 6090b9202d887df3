/*
 * Converts UserPrefSubmitDataVo to and from a Bundle under a fixed result key, with one Bundle
 * entry per field. Both directions must use the same key constants.
 */
package cz.ixlatia.app.ui.homepage

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter
import cz.ixlatia.app.vm.home.vo.SubmitPreferenceOptionVo
import cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo
import cz.ixlatia.domain.model.homepage.UserPreferencesType

class HomepagePreferencesSubmitTarget : BundleConverter<UserPrefSubmitDataVo>() {
    override fun keyName() = "homepagePrefBottomSheetResultKey"

    companion object {
        const val BUNDLE_FILLED = "BUNDLE_FILLED"
        const val BUNDLE_MODE = "BUNDLE_MODE"
        const val BUNDLE_TYPE = "BUNDLE_TYPE"
        const val BUNDLE_OPTIONS = "BUNDLE_OPTIONS"
        const val BUNDLE_PREFERENCES_TYPE = "BUNDLE_PREFERENCES_TYPE"
    }

    override fun toBundle(data: UserPrefSubmitDataVo) = Bundle().apply {
        putBoolean(BUNDLE_FILLED, data.filled)
        putString(BUNDLE_MODE, data.mode)
        putString(BUNDLE_TYPE, data.type)
        // Copies the options into an ArrayList because the Bundle API takes that type.
        putParcelableArrayList(BUNDLE_OPTIONS, ArrayList(data.options))
        putSerializable(BUNDLE_PREFERENCES_TYPE, data.userPreferencesType)
    }

    /**
     * Missing entries fall back to false, empty strings or an empty list, but the preferences type
     * has no fallback: if it is absent, the cast to the non-null type throws.
     */
    override fun fromBundle(bundle: Bundle) = UserPrefSubmitDataVo(
        filled = bundle.getBoolean(BUNDLE_FILLED),
        mode = bundle.getString(BUNDLE_MODE) ?: "",
        type = bundle.getString(BUNDLE_TYPE) ?: "",
        options = bundle.getParcelableArrayList<SubmitPreferenceOptionVo>(BUNDLE_OPTIONS)?.toList() ?: emptyList(),
        userPreferencesType = bundle.getSerializable(BUNDLE_PREFERENCES_TYPE) as UserPreferencesType,
    )
}
