/*
 * Base holder for one order review section; it shows or hides its row from the view model's
 * enabled state for that section. The constructor registers an AttachStateListener, which calls
 * observe on attach and stopObserving on detach, guarded by the shared attached flag.
 * SectionManager.register can also start observation when the view is already attached. Observers
 * are added with observeForever, so stopObserving must run to release them.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.order.options.Toggleable;
import cz.ixlatia.app.models.Destination;
import cz.ixlatia.app.vm.order.OrderReviewViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OrderSectionHolder extends SectionHeaderHolder {
	public final OrderSection section;
	public final OrderReviewViewModel viewModel;
	public final AtomicBoolean attached = new AtomicBoolean();
	public final EnabledObserver enabledObserver = new EnabledObserver(this);
	public SectionManager manager;


	public OrderSectionHolder(final ConstraintLayout view, final OrderSection section, final OrderReviewViewModel viewModel) {
		super(view);
		this.section = section;
		this.viewModel = viewModel;
		view.addOnAttachStateChangeListener(new AttachStateListener(this));
	}


	public void observe(final View view) {
		this.viewModel.getPaymentSection(section).observeForever(enabledObserver);
	}


	public void stopObserving(final View view) {
		this.viewModel.getPaymentSection(section).removeObserver(enabledObserver);
	}


	public void onTypeChanged(final Destination.Type type) {

	}


	public void updateEnabled(final Toggleable model) {
		((View) itemView).setVisibility(model.getEnabled() ? View.VISIBLE : View.GONE);
	}
}
