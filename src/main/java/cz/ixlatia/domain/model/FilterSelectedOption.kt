/*
 * Holds one chosen filter option as a title plus a key-value pair.
 */
package cz.ixlatia.domain.model

data class FilterSelectedOption(
        val title: String,
        val key: String,
        val value: String,
        val isUnknownFilterOption: Boolean
)
