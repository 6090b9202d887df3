/*
 * Callback through which a chosen shopping list action is delivered.
 */
package cz.ixlatia.app.ui.shoppinglists.actions;

import cz.ixlatia.app.ui.shoppinglists.actions.vo.ShoppingListActionVo;

public interface ShoppingListActionListener {

    void onActionSelected(ShoppingListActionVo action);

}
