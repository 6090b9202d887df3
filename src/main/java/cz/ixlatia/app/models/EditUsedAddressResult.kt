/*
 * Pairs an edited flag with the non-null AddressCheckResult of the edit.
 */
package cz.ixlatia.app.models

data class EditUsedAddressResult(val addressEdited: Boolean, val checkResult: AddressCheckResult)
