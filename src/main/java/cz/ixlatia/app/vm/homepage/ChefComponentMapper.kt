/*
 * Turns domain chef data into the homepage chef state, and the result is nullable so callers can
 * leave the section out.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData

// A chef section without recipes is not shown.
internal object ChefComponentMapper : (AdditionalComponentData.ChefAdditionalData) -> HomepageState.ChefState? {
    override fun invoke(data: AdditionalComponentData.ChefAdditionalData): HomepageState.ChefState? {
        // The state is built first and only its recipes are checked, so promoted attributes alone
        // never keep it.
        return HomepageState.ChefState(data.recipes, data.promotedAttributes)
            .let { if (it.recipes.isEmpty()) null else it }
    }
}
