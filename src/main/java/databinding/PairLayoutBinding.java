/*
 * Holds a title and subtitle text pair, their constraint layout and an int kind, all passed to the
 * constructor.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PairLayoutBinding implements ViewBinding {
    /**
     * Stored as given; nothing here reads or checks it.
     */
    public final int kind;
    public final AppCompatTextView subtitle;
    public final ConstraintLayout view;
    public final AppCompatTextView title;

    public PairLayoutBinding(int kind, AppCompatTextView subtitle, ConstraintLayout view, AppCompatTextView title) {
        this.kind = kind;
        this.subtitle = subtitle;
        this.view = view;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Returns the subtitle text view, so the enclosing layout is reachable only through view.
        return subtitle;
    }
}
