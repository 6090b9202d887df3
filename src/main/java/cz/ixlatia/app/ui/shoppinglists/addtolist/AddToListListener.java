package cz.ixlatia.app.ui.shoppinglists.addtolist;

/**
 * Notified with the ID of the selected shopping list.
 */
public interface AddToListListener {
	/**
	 * Callback when list is selected
	 *
	 * @param shoppingListId ID of shopping list
	 */
	void onListSelected(long shoppingListId);
}
