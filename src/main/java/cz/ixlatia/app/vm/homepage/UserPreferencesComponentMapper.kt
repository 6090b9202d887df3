package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState.UserPreferencesState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.UserPreferencesType

internal class UserPreferencesComponentMapper(
    private val component: HomepageComponent,
) : (AdditionalComponentData.UserPreferencesAdditionalData) -> UserPreferencesState? {
    override fun invoke(
        additionalData: AdditionalComponentData.UserPreferencesAdditionalData
    ): UserPreferencesState? {
        val resourceId = component.resourceId
        // The same resourceId mapping is used in HomePageStructureRefresher, so both must change
        // together. Any resourceId other than these two falls back to INLINE.
        val buttonType = when (resourceId) {
            "bottom-sheet" -> UserPreferencesType.BOTTOM_SHEET
            "overlay" -> UserPreferencesType.OVERLAY
            else -> UserPreferencesType.INLINE
        }
        // Never returns null, although the declared type allows it.
        return UserPreferencesState(
            type = buttonType,
            textInfo = additionalData.data,
        )
    }
}
