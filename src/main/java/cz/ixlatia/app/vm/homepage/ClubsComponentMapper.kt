/*
 * Turns clubs component data into a clubs state.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState.ClubsState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData

internal object ClubsComponentMapper : (AdditionalComponentData.ClubsAdditionalData) -> ClubsState? {

    /**
     * An empty club list gives null; any non-empty list, even one club, is wrapped unchanged in
     * ClubsState.
     */
    override fun invoke(
        additionalData: AdditionalComponentData.ClubsAdditionalData
    ): ClubsState? =
        additionalData.clubs
            .takeIf { it.isNotEmpty() }
            ?.let(::ClubsState)
}
