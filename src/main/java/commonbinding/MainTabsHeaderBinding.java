package commonbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The main tabs' header, included in MainTabsBinding; no user reads its views. */
public final class MainTabsHeaderBinding implements ViewBinding {
    public final View rootView;

    public MainTabsHeaderBinding(View rootView) {
        this.rootView = rootView;
    }

    public static MainTabsHeaderBinding bind(View view) {
        return new MainTabsHeaderBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
