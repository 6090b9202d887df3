package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The main tabs' header content, included in MainTabsBinding; no user reads its views. */
public final class HeaderContentBinding implements ViewBinding {
    public final View rootView;

    public HeaderContentBinding(View rootView) {
        this.rootView = rootView;
    }

    public static HeaderContentBinding bind(View view) {
        return new HeaderContentBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
