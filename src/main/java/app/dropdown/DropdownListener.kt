package app.dropdown

/** Told of the item chosen in a dropdown's list. */
interface DropdownListener {
    fun onItemSelected(data: DropdownData?)
}
