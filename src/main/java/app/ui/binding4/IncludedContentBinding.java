package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of an included content layout, as ShimmerListBinding's classId 1 form holds it.
 */
public final class IncludedContentBinding implements ViewBinding {
    public final View rootView;

    public IncludedContentBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
