package layouts;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemCartLoadingBinding implements ViewBinding {
    public final FrameLayout layout;

    public ListItemCartLoadingBinding(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
