package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The first icon's included layout in AdvantageBinding variant 1; no user reads its views. */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View rootView;

    public IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludedLayoutBinding bind(View view) {
        return new IncludedLayoutBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
