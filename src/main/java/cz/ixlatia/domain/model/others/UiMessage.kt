/*
 * Holds optional message text and a flag; a no-argument instance has null text and false.
 */
package cz.ixlatia.domain.model.others

data class UiMessage(
    val message: String? = null,
    val showDefault: Boolean = false
)
