/*
 * Holds a complaint photo list item with a MaterialCardView root returned by getRoot and its
 * ImageView, plus an int kind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class ListItemComplaintPhotoBinding implements ViewBinding {
    public final int kind;
    public final MaterialCardView view;
    public final ImageView complaintPhoto;

    /**
     * Unlike the uploaded photo binding, this constructor takes kind as its first argument.
     */
    public ListItemComplaintPhotoBinding(int kind, MaterialCardView view, ImageView complaintPhoto) {
        this.kind = kind;
        this.view = view;
        this.complaintPhoto = complaintPhoto;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
