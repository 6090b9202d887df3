package cz.ixlatia.app.ui.order;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.HashMap;

/**
 * Keeps the order sections by type and tracks which one is being edited.
 */
public final class SectionManager {
	public final HashMap<OrderSection, OrderSectionHolder> sections = new HashMap<>();
	public final NestedScrollView scrollView;
	/**
	 * Fixed at 1, so only the first branch of select runs.
	 */
	public final int selectionMode = 1;
	public OrderSectionHolder selected;


	public SectionManager(final NestedScrollView scrollView) {
		this.selected = null;
		this.scrollView = scrollView;
	}


	/**
	 * Registering a holder for a section that already has one replaces it and clears the old
	 * holder's manager.
	 */
	public void register(final OrderSectionHolder holder) {
		final OrderSectionHolder registered = sections.get(holder.section);

		if (registered != null) {
			registered.manager = null;
			sections.remove(holder.section);
		}

		holder.manager = this;
		sections.put(holder.section, holder);
		// A holder built while its view is already in a window (the review builds its sections in
		// onViewCreated, after the view joined the container) gets no attach callback, so it
		// starts observing here, once, as AttachStateListener would.
		if (((View) holder.itemView).isAttachedToWindow() && holder.attached.compareAndSet(false, true)) {
			holder.observe((View) holder.itemView);
		}
	}


	public void select(final OrderSectionHolder holder, final ViewMode mode, final boolean scrollTo) {
		if (selectionMode == 1) {
			// Entering Edit first returns the previously selected holder to View, so at most one
			// section is in Edit. In View mode the previous holder keeps its mode and only the
			// reference moves.
			if (selected != null && mode == ViewMode.Edit) {
				selected.setMode(ViewMode.View);
				selected = null;
			}

			selected = holder;
			selected.setMode(mode);
		} else if (selectionMode == 0) {
			if (mode == ViewMode.Edit && selected == null) {
				selected = holder;
				selected.setMode(mode);
			} else if (mode == ViewMode.View) {
				selected = null;
				holder.setMode(mode);
			}
		}

		// The scroll is posted so it runs after layout, when getTop reflects the holder's current
		// position.
		if (scrollView != null && scrollTo) {
			((View) holder.itemView).post(() -> scrollView.smoothScrollTo(0, ((View) holder.itemView).getTop()));
		}
	}


	public void selectSection(final OrderSection section) {
		final OrderSectionHolder holder = sections.get(section);

		// An unregistered section is ignored.
		if (holder != null) {
			select(holder, ViewMode.View, true);
		}
	}
}
