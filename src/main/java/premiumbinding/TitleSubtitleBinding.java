/*
 * Holds a plain two-line row: a title and a subtitle, both MaterialTextViews, in a
 * ConstraintLayout root.
 */
package premiumbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class TitleSubtitleBinding implements ViewBinding {
    public final ConstraintLayout titleSubtitleView;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    public TitleSubtitleBinding(ConstraintLayout titleSubtitleView, MaterialTextView subtitle, MaterialTextView title) {
        this.titleSubtitleView = titleSubtitleView;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns titleSubtitleView, the first constructor argument.
     */
    @Override
    public View getRoot() {
        return titleSubtitleView;
    }
}
