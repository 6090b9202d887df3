/*
 * Pairs the selected and locked filter lists into a FilterSettings in that order, as a
 * two-argument function object that can be passed where a function is expected.
 */
package cz.ixlatia.app.vm.filter

import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.FilterSettings

object FilterSettingsFactory : Function2<List<FilterSelectedOption>, List<FilterSelectedOption>, FilterSettings> {

    override fun invoke(
        selectedFilters: List<FilterSelectedOption>,
        lockedFilters: List<FilterSelectedOption>
    ) = FilterSettings(selectedFilters, lockedFilters)
}
