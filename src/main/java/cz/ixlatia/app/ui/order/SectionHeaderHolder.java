/*
 * Base holder for a section header whose edit button toggles the section between View and Edit
 * through the owning SectionManager. setMode restyles the button to match the mode and then
 * notifies the subclass through onModeChanged.
 */
package cz.ixlatia.app.ui.order;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sezamo.app.R;

import cz.ixlatia.framework.base.BaseListAdapter.BaseViewHolder;
import app.ui.binding4.OrderSectionHeaderBinding;

public abstract class SectionHeaderHolder extends BaseViewHolder {
	public final OrderSectionHeaderBinding header;
	public ViewMode mode;


	public SectionHeaderHolder(@NonNull final ConstraintLayout itemView) {
		super(itemView);
		header = OrderSectionHeaderBinding.bind(itemView);

		// The merged ClickActionListener (kind 2) until it compiles: the section's manager
		// switches it between View and Edit.
		final android.view.View.OnClickListener listener = v -> {
			// Every subclass must be an OrderSectionHolder, and registration must have set its
			// manager before the first click. A tap in View mode moves to Edit, while Edit or a
			// still-null mode moves to View.
			final OrderSectionHolder holder = (OrderSectionHolder) this;
			holder.manager.select(holder, mode == ViewMode.View ? ViewMode.Edit : ViewMode.View, true);
		};
		header.orderSectionHeaderEdit.setOnClickListener(listener);
	}


	public abstract void onModeChanged(final ViewMode mode);

	public void setMode(final ViewMode mode) {
		// Setting the current mode again returns early, so onModeChanged fires only on a real
		// change.
		if (this.mode == mode) {
			return;
		}

		this.mode = mode;
		final Drawable icon = this.mode == ViewMode.View
			? androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_edit)
			: null;
		header.orderSectionHeaderEdit.setIcon(icon);
		final CharSequence text = this.mode == ViewMode.View
			? null
			: getContext().getString(R.string.cancel_edit);
		header.orderSectionHeaderEdit.setText(text);
		header.orderSectionHeaderEdit.invalidate();
		final ViewGroup.LayoutParams newParams = header.orderSectionHeaderEdit.getLayoutParams();
		// View mode shows only the edit icon, in a button whose width is fixed to
		// section_header_button_height. Edit mode shows the cancel text with wrap-content width.
		newParams.width = this.mode == ViewMode.View
			? getContext().getResources().getDimensionPixelSize(R.dimen.section_header_button_height)
			: ViewGroup.LayoutParams.WRAP_CONTENT;
		header.orderSectionHeaderEdit.setLayoutParams(newParams);
		onModeChanged(this.mode);
	}
}
