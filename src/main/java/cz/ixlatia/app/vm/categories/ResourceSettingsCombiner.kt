/*
 * Pairs a resource with its filter settings, unchanged, so both travel as one value.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSettings

internal object ResourceSettingsCombiner {
    fun combine(
        resource: Resource<*>,
        settings: FilterSettings,
    ): Pair<Resource<*>, FilterSettings> = resource to settings
}
