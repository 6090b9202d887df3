package app.ui.binding4;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout view;

    public ShimmerBinding(ShimmerFrameLayout view) {
        this.view = view;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
