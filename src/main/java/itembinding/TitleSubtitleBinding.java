/*
 * Binds a row made of a ConstraintLayout root that holds a title text view and a subtitle text
 * view; getRoot returns that root.
 */
package itembinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class TitleSubtitleBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * The subtitle comes before the title in the parameters, so callers must pass them in that
     * order.
     */
    public TitleSubtitleBinding(ConstraintLayout view, MaterialTextView subtitle, MaterialTextView title) {
        this.view = view;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
