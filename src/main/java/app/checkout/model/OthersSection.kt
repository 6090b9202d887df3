package app.checkout.model

/**
 * The order review's others section: only whether it is valid, which payment requires.
 */
data class OthersSection(val valid: Boolean)
