package classifier;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The second icon's included layout in AdvantageBinding variant 1; no user reads its views. */
public final class AdvantageIconBinding implements ViewBinding {
    public final View rootView;

    public AdvantageIconBinding(View rootView) {
        this.rootView = rootView;
    }

    public static AdvantageIconBinding bind(View view) {
        return new AdvantageIconBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
