package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The delivery advantages included in the delivery-time editor; its users read no views. */
public final class AdvantagesBinding implements ViewBinding {
    public final View rootView;

    public AdvantagesBinding(View rootView) {
        this.rootView = rootView;
    }

    public static AdvantagesBinding bind(View view) {
        return new AdvantagesBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
