/*
 * Fetches a component subtype's sorting data from the repository, passing a nullable id through
 * unchanged.
 */
package cz.ixlatia.framework.usecases.component

import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.repository.ComponentRepository

suspend fun ComponentRepository.componentSorting(subtype: ComponentSubtype, id: Long?) =
    this.getComponentSorting(subtype, id)
