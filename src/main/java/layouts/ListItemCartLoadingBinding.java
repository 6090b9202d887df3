/*
 * Binds the cart list's loading row, a single LinearLayout that is both the only field and the
 * root.
 */
package layouts;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemCartLoadingBinding implements ViewBinding {
    public final LinearLayout layout;

    public ListItemCartLoadingBinding(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
