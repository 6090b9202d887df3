/*
 * Holds one tutorial page, a ConstraintLayout with an image, a title text and a body text. It has
 * no inflate or bind, so whoever builds it must pass views already found in that page.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemTutorialPageBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final AppCompatImageView imageTutorial;
    public final AppCompatTextView txtBodyTutorial;
    public final AppCompatTextView txtTitleTutorial;

    /**
     * Parameters take the body before the title, so swapping them at a call site compiles but
     * fills the wrong fields.
     */
    public ListItemTutorialPageBinding(ConstraintLayout layout, AppCompatImageView imageTutorial, AppCompatTextView txtBodyTutorial, AppCompatTextView txtTitleTutorial) {
        this.layout = layout;
        this.imageTutorial = imageTutorial;
        this.txtBodyTutorial = txtBodyTutorial;
        this.txtTitleTutorial = txtTitleTutorial;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
