package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The main tabs' extra header, included in MainTabsBinding; no user reads its views. */
public final class HeaderExtraBinding implements ViewBinding {
    public final View rootView;

    public HeaderExtraBinding(View rootView) {
        this.rootView = rootView;
    }

    public static HeaderExtraBinding bind(View view) {
        return new HeaderExtraBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
