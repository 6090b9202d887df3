/*
 * Wraps the domain announcements in the homepage announcement state unchanged; unlike the chef and
 * products mappers, it never returns null, even for an empty list.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData

internal object AnnouncementsComponentMapper : (AdditionalComponentData.AnnouncementsAdditionalData) -> HomepageState.AnnouncementState {
    override fun invoke(data: AdditionalComponentData.AnnouncementsAdditionalData): HomepageState.AnnouncementState {
        return HomepageState.AnnouncementState(data.announcements)
    }
}
