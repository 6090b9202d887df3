/*
 * Maps section kinds to their agreement sections; each kind is parsed from a server string.
 */
package cz.ixlatia.domain.model.order

data class Agreements(
    val agreementSections: Map<AgreementSectionEnum, AgreementSection>,
) {

    enum class AgreementSectionEnum(val serverValue: String) {
        TOP_SECTION("top"),
        BOTTOM_SECTION("bottom"),
        UNKNOWN("unknown"),
        ;

        override fun toString(): String {
            return serverValue
        }

        companion object {
            fun fromServerValue(serverValue: String): AgreementSectionEnum {
                // Matching is exact and case-sensitive, so any unmatched string, e.g. "Top" or
                // "middle", yields UNKNOWN.
                return entries.find { it.serverValue == serverValue } ?: UNKNOWN
            }
        }

    }
}
