/*
 * Wraps the list of sections that make up the top navigation, kept in list order.
 */
package cz.ixlatia.domain.model.navigation

import cz.ixlatia.domain.model.topnavigation.TopNavigationSection

data class TopNavigationStructure(
    val sections: List<TopNavigationSection>
)
