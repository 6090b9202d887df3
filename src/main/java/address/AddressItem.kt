/*
 * Defines three address item kinds (current location, add-new and a wrapped suggestion), each able
 * to tell whether another item matches it.
 */
package address

import cz.ixlatia.app.models.AutoCompleteAddressV2

sealed class AddressItem {

    abstract fun matches(other: AddressItem): Boolean

    object CurrentLocation : AddressItem() {

        override fun matches(other: AddressItem) = other is CurrentLocation
    }

    object AddNew : AddressItem() {

        override fun matches(other: AddressItem) = other is AddNew
    }

    data class Suggestion(val address: AutoCompleteAddressV2) : AddressItem() {

        /**
         * A non-Suggestion casts to null and so never matches.
         */
        override fun matches(other: AddressItem) = (other as? Suggestion)?.address == this.address
    }
}
