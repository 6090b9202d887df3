/*
 * Wraps a MaterialToolbar root and a toolbar reference together with an int kind, all as the
 * constructor receives them. getRoot returns rootView, and nothing here reads kind.
 */
package viewbinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
    public final int kind;
    public final MaterialToolbar rootView;
    public final MaterialToolbar toolbar;

    public ToolbarBinding(int kind, MaterialToolbar rootView, MaterialToolbar toolbar) {
        this.kind = kind;
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
