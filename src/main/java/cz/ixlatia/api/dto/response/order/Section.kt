/*
 * Defines string keys for order sections and makes implementations report an enabled and a valid
 * flag.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
interface Section {

    companion object {
        const val CALCULATION = "calculation"
        const val COURIER = "courier"
        const val PAYMENT = "payment"
        /**
         * Its value differs from the constant's name, so match on the constant rather than the
         * name.
         */
        const val DESTINATION = "address"
        const val CONTACTS = "contacts"
        const val TIMESLOT = "timeslot"
        const val PACKAGING = "packaging"
        const val SUBORDER = "suborder"
        const val OTHERS = "others"
    }

    val enabled: Boolean
    val valid: Boolean
}
