/*
 * Binds a layout whose root is itself a MaterialToolbar, kept beside a separate toolbar field and
 * an int kind; getRoot returns the root toolbar.
 */
package includes;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

public final class AgreementBlockBinding implements ViewBinding {
    public final MaterialToolbar rootView;
    public final MaterialToolbar toolbar;
    /**
     * Stored as passed; nothing in this class reads it.
     */
    public final int kind;

    public AgreementBlockBinding(MaterialToolbar rootView, MaterialToolbar toolbar, int kind) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
