/*
 * Holds the views of a category teaser: the product list, the image background, the solid
 * background and the progress indicator. The caller finds each view and passes it to the
 * constructor, because this class has no inflate or bind step of its own.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CategoryTeaserBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView catProductsList;
    public final AppCompatImageView imageBackground;
    public final CircularProgressIndicator progress;
    public final FrameLayout solidBackground;

    public CategoryTeaserBinding(ConstraintLayout rootLayout, RecyclerView catProductsList, AppCompatImageView imageBackground, CircularProgressIndicator progress, FrameLayout solidBackground) {
        this.rootLayout = rootLayout;
        this.catProductsList = catProductsList;
        this.imageBackground = imageBackground;
        this.progress = progress;
        this.solidBackground = solidBackground;
    }

    @Override
    public View getRoot() {
        // getRoot is declared to return View, so callers that need the ConstraintLayout type read
        // rootLayout directly.
        return rootLayout;
    }
}
