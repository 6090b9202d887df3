package cz.ixlatia.app.ui.components.premium.widgets;

import android.view.View;

/**
 * A widget that can redraw its content on request and return the view it draws into.
 */
public interface PremiumWidget {
    void refresh();

    /**
     * Get the view
     * @return Widget view
     */
    View getView();
}
