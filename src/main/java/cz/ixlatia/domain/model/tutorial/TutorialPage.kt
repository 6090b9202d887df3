/*
 * Describes one tutorial page; its image and anchor may both be null.
 */
package cz.ixlatia.domain.model.tutorial

data class TutorialPage(
    val title: String,
    val text: String,
    val imageUrl: String?,
    val anchor: TutorialAnchor?,
)
