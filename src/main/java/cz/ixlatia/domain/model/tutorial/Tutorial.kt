/*
 * Groups an ordered list of tutorial pages under a title that may be null.
 */
package cz.ixlatia.domain.model.tutorial

data class Tutorial(
    val title: String?,
    val pages: List<TutorialPage>,
)
