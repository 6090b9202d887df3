/*
 * Lists the two image kinds a top navigation item can use.
 */
package cz.ixlatia.domain.model.topnavigation

enum class TopNavigationItemImageType {
    ICON, RICH
}
