package cz.ixlatia.app.ui.topnavigation;

import cz.ixlatia.app.ui.components.topnav.TopNavItemView;
import app.navigation.NavigationItem;

/**
 * Handles a click on a top navigation item by passing the bound item to the holder's current click
 * listener.
 */
public final class TopNavItemClickListener implements TopNavItemView.OnNavClickListener {
    public final TopNavigationAdapter.NavItemViewHolder holder;
    public final NavigationItem.LabeledItem item;

    public TopNavItemClickListener(TopNavigationAdapter.NavItemViewHolder holder, NavigationItem.LabeledItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onNavClick() {
        // The listener is read when the click happens, not when this object is built, so a
        // listener set or cleared after binding is used. When it is null, the click is ignored.
        TopNavigationAdapter.NavItemClickListener clickListener = this.holder.getClickListener();
        if (clickListener != null) {
            clickListener.onNavItemClick(this.item);
        }
    }
}
