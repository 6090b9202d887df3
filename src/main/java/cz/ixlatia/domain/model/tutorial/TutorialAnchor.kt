/*
 * Lists the values a tutorial page's anchor may take.
 */
package cz.ixlatia.domain.model.tutorial

enum class TutorialAnchor {
    FAVORITES,
    DELIVERY,
    PROFILE,
}
