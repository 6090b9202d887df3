/*
 * Pairs two AppCompatTextViews, one of which is itself the root: getRoot returns rootView for
 * every classId, since the switch has only a default branch.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final AppCompatTextView product;
    public final AppCompatTextView rootView;

    public TextPairBinding(AppCompatTextView rootView, AppCompatTextView product, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.product = product;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        View view;
        switch (this.classId) {
            default:
                view = this.rootView;
                break;
        }
        return view;
    }
}
