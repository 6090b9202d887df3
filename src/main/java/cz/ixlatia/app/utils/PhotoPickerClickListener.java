/*
 * Opens a photo picker as a dialog fragment when a dialog button is clicked, working from the
 * fragment and sample size held in static fields of ImageCompressor. Both the selection limit and
 * the multiple-selection flag come from sampleSize, and camera capture is turned off in the picker
 * arguments. Nothing is shown when no fragment is held.
 */
package cz.ixlatia.app.utils;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sezamo.app.R;

import lv.chi.photopicker.PhotoPickerFragment;

import kotlin.Pair;

public final class PhotoPickerClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentManager childManager;
        Fragment fragment = ImageCompressor.fragment;
        if (fragment != null) {
            childManager = fragment.getChildFragmentManager();
            
            if (childManager != null) {
                int REQUEST_CODE = PhotoPickerFragment.k;
                int sampleSize = ImageCompressor.sampleSize;
                // A sampleSize of 1 or less gives single selection; for example 3 allows multiple
                // picks with at most 3 images.
                boolean multipleImages = sampleSize > 1;
                PhotoPickerFragment photoPickerFragment = new PhotoPickerFragment();
                photoPickerFragment.setArguments(androidx.core.os.BundleKt.bundleOf(
                        new Pair<>("KEY_MULTIPLE", multipleImages),
                        new Pair<>("KEY_ALLOW_CAMERA", false),
                        new Pair<>("KEY_MAX_SELECTION", sampleSize),
                        new Pair<>("KEY_THEME", R.style.PhotoPicker)));
                // The picker is shown on the held fragment's child manager, so it belongs to that
                // fragment rather than to the activity.
                photoPickerFragment.show(childManager, "PhotoPickerFragment");
            }
        }
    }
}
