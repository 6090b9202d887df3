/*
 * Pairs an edited flag with an optional AddressNotSupported check result stored under addressId.
 */
package cz.ixlatia.app.models

data class EditUnusedAddressResult(val addressEdited: Boolean, val addressId: AddressCheckResult.AddressNotSupported?)
