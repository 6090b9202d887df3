/*
 * Membership periods keyed by upper-case wire strings; toString yields that string.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class PremiumMembershipTypeDto constructor(
    private val serverValue: String
) {
    YEARLY("YEARLY"),
    MONTHLY("MONTHLY"),

    /**
     * NONE is the fallback only when Jackson's unknown-enum-default feature is enabled.
     */
    @JsonEnumDefaultValue
    NONE("NONE");

    override fun toString(): String {
        return serverValue
    }
}
