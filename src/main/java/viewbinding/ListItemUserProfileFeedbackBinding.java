/*
 * Holds the profile feedback row, a ConstraintLayout with a title, an info text and an email
 * button, and is built only through its constructor.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ListItemUserProfileFeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton emailButton;
    public final AppCompatTextView info;
    public final AppCompatTextView title;

    /**
     * info and title share a type, so passing them swapped still compiles.
     */
    public ListItemUserProfileFeedbackBinding(ConstraintLayout root, MaterialButton emailButton, AppCompatTextView info, AppCompatTextView title) {
        this.root = root;
        this.emailButton = emailButton;
        this.info = info;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
