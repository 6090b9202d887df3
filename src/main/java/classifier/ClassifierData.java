package classifier;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The second icon's included layout in AdvantageBinding variant 1; no user reads its views. */
public final class ClassifierData implements ViewBinding {
    public final View rootView;

    public ClassifierData(View rootView) {
        this.rootView = rootView;
    }

    public static ClassifierData bind(View view) {
        return new ClassifierData(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
