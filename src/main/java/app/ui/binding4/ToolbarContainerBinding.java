package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The main tabs' toolbar container, included in MainTabsBinding; no user reads its views. */
public final class ToolbarContainerBinding implements ViewBinding {
    public final View rootView;

    public ToolbarContainerBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ToolbarContainerBinding bind(View view) {
        return new ToolbarContainerBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
