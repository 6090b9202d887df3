/*
 * Dialog button listener that closes the dialog whichever button was pressed, with no other
 * effect.
 */
package cz.ixlatia.app.ui.search.fragment;

import android.content.DialogInterface;

import cz.ixlatia.domain.model.tracking.MonetizationEvent;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MonetizationEvent.Component.ComponentType componentType = SearchLandingTabFragment.SEARCH_COMPONENT_TYPE;
        // The button index i is ignored; every press just dismisses.
        dialogInterface.dismiss();
    }
}
