package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The main tabs' footer, included in MainTabsBinding; no user reads its views. */
public final class TabsFooterBinding implements ViewBinding {
    public final View rootView;

    public TabsFooterBinding(View rootView) {
        this.rootView = rootView;
    }

    public static TabsFooterBinding bind(View view) {
        return new TabsFooterBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
