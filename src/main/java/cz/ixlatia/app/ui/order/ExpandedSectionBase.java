/*
 * Base view holder for expanded order sections; passes the view and view model through to
 * AttachableViewHolder.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import cz.ixlatia.app.vm.order.OrderReviewViewModel;

public class ExpandedSectionBase extends AttachableViewHolder {
	protected ExpandedSectionBase() {
		super(null, null);
	}

	protected ExpandedSectionBase(View view, OrderReviewViewModel viewModel) {
		super(view, viewModel);
	}
}
