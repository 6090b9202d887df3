/*
 * Stores an int kind plus the image, the root and the nested toolbar binding exactly as passed.
 * There is no bind step, so the caller assembles every part.
 */
package app.ui.binding4;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;

/** The image detail screen (screen_image_detail): its zoomable image and included toolbar. */
public final class FragmentImageDetailBinding implements ViewBinding {
    public final int kind;
    public final PhotoView image;
    public final ConstraintLayout rootView;
    public final MaterialToolbarBinding includeToolbar;

    /**
     * kind comes first and the root second, so the argument order differs from the bindings here
     * whose root leads.
     */
    public FragmentImageDetailBinding(int kind, PhotoView image, ConstraintLayout rootView, MaterialToolbarBinding includeToolbar) {
        this.kind = kind;
        this.image = image;
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
