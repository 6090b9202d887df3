/*
 * Wraps a layout whose root is a GiftBoxBannerView. bind does no id lookups; it only casts the
 * given view and stores it, and getRoot returns it with its own type, so callers need no cast of
 * their own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;
import cz.ixlatia.premium.ui.GiftBoxBannerView;

public final class ComponentBottomsheetContentSaleActionActivationBinding implements ViewBinding {
    public final GiftBoxBannerView rootView;

    public ComponentBottomsheetContentSaleActionActivationBinding(GiftBoxBannerView rootView) {
        this.rootView = rootView;
    }

    public static ComponentBottomsheetContentSaleActionActivationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentBottomsheetContentSaleActionActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the banner view rather than the parent is what bind receives.
        View view = inflater.inflate(R.layout.component_bottomsheet_content_sale_action_activation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentBottomsheetContentSaleActionActivationBinding bind(View view) {
        // Any view that is not a GiftBoxBannerView makes this cast throw ClassCastException.
        return new ComponentBottomsheetContentSaleActionActivationBinding((GiftBoxBannerView) view);
    }

    @Override
    public GiftBoxBannerView getRoot() {
        return rootView;
    }
}
