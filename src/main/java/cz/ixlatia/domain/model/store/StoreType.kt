/*
 * Maps stored type strings to enum constants and prints each constant as its string.
 */
package cz.ixlatia.domain.model.store

enum class StoreType(val localValue: String) {
    IXLATIA("IXLATIA"),
    UNKNOWN("UNKNOWN");

    override fun toString() = localValue

    companion object {
        @JvmStatic
        fun fromValue(localValue: String) = values().firstOrNull { it.localValue == localValue } ?: UNKNOWN
    }
}
