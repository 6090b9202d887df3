/*
 * Bridges view attach and detach callbacks to an OrderSectionHolder, starting its observation on
 * attach and stopping it on detach. The holder's shared attached flag keeps each transition from
 * running twice in a row.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import androidx.annotation.NonNull;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
	public final OrderSectionHolder owner;


	public AttachStateListener(final OrderSectionHolder owner) {this.owner = owner;}


	@Override
	public void onViewAttachedToWindow(@NonNull final View v) {
		if (owner.attached.compareAndSet(false, true)) {
			owner.observe(v);
		}
	}


	@Override
	public void onViewDetachedFromWindow(@NonNull final View v) {
		if (owner.attached.compareAndSet(true, false)) {
			owner.stopObserving(v);
		}
	}
}
