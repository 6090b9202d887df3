/*
 * Fetches a component subtype's menu from the repository, passing a nullable id through unchanged.
 */
package cz.ixlatia.framework.usecases.component

import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.repository.ComponentRepository

suspend fun ComponentRepository.componentMenu(subtype: ComponentSubtype, id: Long?) =
    this.getComponentMenu(subtype, id)
