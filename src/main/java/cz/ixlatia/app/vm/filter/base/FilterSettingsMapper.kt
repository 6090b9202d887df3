/*
 * Wraps a list of selected options in a FilterSettings value for resultCountFlow.
 */
package cz.ixlatia.app.vm.filter.base

import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.FilterSettings

internal object FilterSettingsMapper : (List<FilterSelectedOption>) -> FilterSettings {

    override fun invoke(list: List<FilterSelectedOption>) = FilterSettings(list)
}
