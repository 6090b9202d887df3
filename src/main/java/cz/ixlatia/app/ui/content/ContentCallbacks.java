/*
 * Permission callback that answers a rationale request by launching the permission request
 * straight away, and takes no action when the permission is granted or denied.
 */
package cz.ixlatia.app.ui.content;

import cz.ixlatia.common.PermissionCallback;
import cz.ixlatia.common.PermissionRequestHandle;

public final class ContentCallbacks implements PermissionCallback {
    @Override
    public final void onRationaleRequired(PermissionRequestHandle handle) {
        handle.launch();
    }

    @Override
    public final void onGranted() {

    }

    @Override
    public final void onDenied(boolean permanently) {
    }
}
