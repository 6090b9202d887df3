/*
 * Bundles a list of components with a boolean member flag.
 */
package cz.ixlatia.domain.model

data class LandingPage(
        val components: List<Component>,
        val member: Boolean,
)
