/*
 * Describes one input by name, with a mutable optional label, an optional placeholder and an
 * enabled flag that defaults to true.
 */
package cz.ixlatia.domain.model.config

data class Input(val name: String, var label: String?, val placeholder: String?, val enabled: Boolean = true)
