package cz.ixlatia.app.ui.profile.orderHistory;

import android.view.View;

/**
 * Click listener whose onClick ignores the view and does nothing at all.
 */
public final class OrderHistoryClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
