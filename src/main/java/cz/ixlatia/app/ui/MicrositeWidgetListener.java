/*
 * Callback invoked with the microsite widget the user clicked.
 */
package cz.ixlatia.app.ui;

import cz.ixlatia.domain.model.microsite.MicrositeWidget;

public interface MicrositeWidgetListener<ITEM> {

    void onWidgetClicked(MicrositeWidget widget);

}
