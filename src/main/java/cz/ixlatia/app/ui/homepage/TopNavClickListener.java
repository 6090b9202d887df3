package cz.ixlatia.app.ui.homepage;

import cz.ixlatia.app.ui.components.topnav.TopNavItemView;
import app.navigation.NavigationItem;

/**
 * Click handler for one top navigation item. It passes the item's deeplink on as a homepage query.
 */
public final class TopNavClickListener implements TopNavItemView.OnNavClickListener {
    public final TopNavAdapter owner;
    public final NavigationItem.LabeledItem item;

    public TopNavClickListener(TopNavAdapter owner, NavigationItem.LabeledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onNavClick() {
        // The adapter's listener is read on every click, so a replaced listener gets all later
        // clicks.
        owner.getListener().onQueryChanged(item.getDeeplink());
    }
}
