/*
 * Handles the result of a permission request for picking photos, working from the fragment held in
 * ImageCompressor.fragment. On grant it shows a dialog whose gallery button opens the picker
 * through PhotoPickerClickListener. On denial it shows a short toast. When a rationale is
 * required, it relaunches the request through the handle without showing any explanation first.
 */
package cz.ixlatia.app.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adyen.checkout.dropin.ui.paymentmethods.j_2;
import com.sezamo.app.R;

import cz.ixlatia.common.PermissionCallback;
import cz.ixlatia.common.PermissionRequestHandle;

public final class PhotoPickerPermissionCallback implements PermissionCallback {

    @Override
    public final void onGranted() {
        Fragment fragment;
        Context context;
        fragment = ImageCompressor.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // dialog needs an attached fragment.
        if (fragment != null && (context = fragment.requireContext()) != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setTitle(R.string.photo_picker_dialog_title);
            builder.setPositiveButton(R.string.photo_picker_dialog_camera, new j_2(2))
                    .setNegativeButton(R.string.photo_picker_dialog_gallery, new PhotoPickerClickListener())
                    .show();
        }
    }

    @Override
    public final void onDenied(boolean shouldShowRationale) {
        Fragment fragment;
        Context context;
        fragment = ImageCompressor.fragment;
        // The toast is only shown when a fragment is held.
        context = fragment != null ? fragment.requireContext() : null;
        if (context != null) {
            Toast.makeText(context, R.string.error_permission_not_granted, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRationaleRequired(PermissionRequestHandle requestHandle) {
        requestHandle.launch();
    }
}
