/*
 * Maps each section position to the provider of its items, and compares two instances by that map.
 */
package app.agreement.model

class AgreementsVoImpl(private val agreementSections: Map<SectionPosition, ItemsProvider>) : ItemsByTypeProvider {

    /**
     * Each position wraps a fixed lowercase string.
     */
    enum class SectionPosition constructor(private val serverValue: String) {

        TOP_SECTION("top"),
        BOTTOM_SECTION("bottom"),
        UNKNOWN("unknown");

        fun getServerValue(): String = serverValue

        /**
         * Returns the wrapped string instead of the constant name, so TOP_SECTION prints as top,
         * the same value getServerValue gives.
         */
        override fun toString(): String = serverValue
    }

    override fun getItemsByType(): Map<SectionPosition, ItemsProvider> {
        return agreementSections
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementsVoImpl) return false

        // Map equality ignores insertion order but needs the same keys with equal providers.
        if (agreementSections != other.agreementSections) return false

        return true
    }

    override fun hashCode(): Int {
        return agreementSections.hashCode()
    }

    override fun toString(): String {
        return "AgreementsVoImpl(agreementSections=$agreementSections)"
    }


}
