/*
 * Holds a ConstraintLayout root plus a button, a content text, a RecyclerView and a title. The
 * constructor stores each reference as given, and getRoot returns the root as a plain View.
 */
package dealsbinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class DealsBinding implements ViewBinding {
    /**
     * The root is kept in a field named view, not rootView as in the databinding classes, and
     * getRoot reads it from here.
     */
    public final ConstraintLayout view;
    public final MaterialButton button;
    public final TextView content;
    public final RecyclerView recycler;
    public final AppCompatTextView title;

    public DealsBinding(ConstraintLayout view, MaterialButton button, TextView content, RecyclerView recycler, AppCompatTextView title) {
        this.view = view;
        this.button = button;
        this.content = content;
        this.recycler = recycler;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
