/*
 * Wraps a sale badge text view. The constructor takes the root and the badge separately, and
 * getRoot returns the root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SaleBadgeBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    /**
     * Stored apart from rootView; the constructor does not require the two to be one view.
     */
    public final AppCompatTextView saleBadge;

    public SaleBadgeBinding(AppCompatTextView rootView, AppCompatTextView saleBadge) {
        this.rootView = rootView;
        this.saleBadge = saleBadge;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
