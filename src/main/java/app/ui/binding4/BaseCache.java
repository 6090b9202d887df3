package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of the order payment section's collapsed include (OrderPaymentBinding's
 * includeCollapsed): its callers read only its root.
 */
public final class BaseCache implements ViewBinding {
    public final View rootView;

    public BaseCache(View rootView) {
        this.rootView = rootView;
    }

    public static BaseCache bind(View view) {
        return new BaseCache(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
