/*
 * Holds a layout's root LinearLayout, four child views and an int `kind`, all set once by the
 * constructor as public final fields, so callers reach each view directly. getRoot hands back the
 * root, which is what a ViewBinding user attaches or shows.
 */
package z6;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TextActionBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialTextView email;
    public final MaterialTextView explanation;
    public final MaterialButton openEmailApp;
    public final MaterialTextView title;
    public final int kind;

    public TextActionBinding(LinearLayout root, MaterialTextView email, MaterialTextView explanation, MaterialButton openEmailApp, MaterialTextView title, int kind) {
        this.root = root;
        this.email = email;
        this.explanation = explanation;
        this.openEmailApp = openEmailApp;
        this.title = title;
        this.kind = kind;
    }

    /**
     * No lookup happens here: the root view is whatever view the constructor received.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
