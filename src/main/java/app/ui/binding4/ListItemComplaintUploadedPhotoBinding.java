/*
 * Holds an uploaded complaint photo item: a MaterialCardView root returned by getRoot, its
 * ImageView and an int kind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class ListItemComplaintUploadedPhotoBinding implements ViewBinding {
    public final MaterialCardView view;
    public final ImageView uploadedPhoto;
    public final int kind;

    /**
     * kind comes last here, while the complaint photo binding takes it first.
     */
    public ListItemComplaintUploadedPhotoBinding(MaterialCardView view, ImageView uploadedPhoto, int kind) {
        this.view = view;
        this.uploadedPhoto = uploadedPhoto;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
