/*
 * LiveData observer that passes each new Toggleable value to its OrderSectionHolder, which shows
 * or hides the section row from it.
 */
package cz.ixlatia.app.ui.order;

import androidx.lifecycle.Observer;

import app.order.options.Toggleable;

public final class EnabledObserver implements Observer<Toggleable> {
	public final OrderSectionHolder owner;


	public EnabledObserver(final OrderSectionHolder owner) {this.owner = owner;}


	@Override
	public void onChanged(Toggleable toggleable) {
		owner.updateEnabled(toggleable);
	}
}
