package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The section header included in PremiumBannerBinding2; no user reads its views. */
public final class PremiumHeaderBinding implements ViewBinding {
    public final View rootView;

    public PremiumHeaderBinding(View rootView) {
        this.rootView = rootView;
    }

    public static PremiumHeaderBinding bind(View view) {
        return new PremiumHeaderBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
