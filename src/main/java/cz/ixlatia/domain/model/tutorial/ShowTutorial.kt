/*
 * Pairs a show flag with the name of a tutorial, which may be null.
 */
package cz.ixlatia.domain.model.tutorial

data class ShowTutorial(
    val show: Boolean,
    val tutorialName: String?,
)
