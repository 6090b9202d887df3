/*
 * Click action for the expanded delivery-time holder that passes a tap to the owner's listener as
 * a slot-selection request. With a null listener the tap does nothing, and Unit is returned as
 * Function1 requires.
 */
package cz.ixlatia.app.ui.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DismissAction implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
	public final DeliveryTimeHolder.ExpandedDeliveryTimeHolder owner;


	public DismissAction(final DeliveryTimeHolder.ExpandedDeliveryTimeHolder owner) {this.owner = owner;}


	@Override
	@NonNull
	public kotlin.Unit invoke(final android.view.View view) {
		final @Nullable var listener = owner.listener;

		if (listener != null) {
			listener.onSelectSlotRequested();
		}

		return kotlin.Unit.INSTANCE;
	}
}
