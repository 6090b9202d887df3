/*
 * Holds one display string for a profile address.
 */
package cz.ixlatia.app.vm.profile

data class ProfileAddressInfo(
    val display: String
)
