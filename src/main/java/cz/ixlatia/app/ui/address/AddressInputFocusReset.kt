package cz.ixlatia.app.ui.address

/**
 * Ignores the focus value; hides the keyboard and clears search-input focus (binding must exist).
 */
class AddressInputFocusReset(private val fragment: AddressInputFragment) : (
	Boolean
) -> Unit {
	override fun invoke(focused: Boolean) {
		fragment.hideKeyboard()
		fragment.binding!!.searchInput.clearFocus()
	}
}
