/*
 * Names the packaging types, each with the string the server uses for it.
 */
package cz.ixlatia.api.dto.response.order

enum class PackagingTypeDto(val serverValue: String?) {
    PAPER_BAGS("PAPER_BAGS"),
    REUSABLE_BAGS("REUSABLE_BAGS"),
    UNKNOWN("UNKNOWN");

    override fun toString(): String {
        // A null serverValue falls back to UNKNOWN's text.
        return this.serverValue ?: PackagingTypeDto.UNKNOWN.toString()
    }
}
