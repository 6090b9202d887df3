/*
 * Lists announcement severity types; each prints as its lowercase server string.
 */
package cz.ixlatia.api.dto.response.announcement

enum class TypeDto(val serverValue: String) {
    Informative("informative"),
    Positive("positive"),
    Warning("warning"),
    Negative("negative")
    ;

    override fun toString(): String = serverValue
}
