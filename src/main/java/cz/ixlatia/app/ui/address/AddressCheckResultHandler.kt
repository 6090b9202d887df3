/*
 * Maps each address-check outcome to one navigation action and navigates with the fragment's
 * controller: unsupported goes to failure (id, alt-delivery flag), supported to success, cart
 * conflicts to the conflict screen.
 */
package cz.ixlatia.app.ui.address

import cz.ixlatia.app.models.AddressCheckResult

class AddressCheckResultHandler(private val fragment: AddressInputFragment) : (
	AddressCheckResult
) -> Unit {
	override fun invoke(result: AddressCheckResult) {
		when (result) {
			is AddressCheckResult.AddressNotSupported -> ToAddressFailure(
				result.id,
				result.altDeliveryAvailable
			)

			is AddressCheckResult.AddressSupported -> ToAddressSuccessAction(
				result.destination.address,
				result.sourceAddressLine
			)

			is AddressCheckResult.CartConflicts -> ToCartConflictAction(result.conflicts)
		}.let(fragment.navController()::navigate)
	}
}
