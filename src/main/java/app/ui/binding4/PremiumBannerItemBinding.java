/*
 * Binds list_item_premium_banner, whose root PremiumBannerView serves as both root and banner, and
 * under other layoutType codes roots of four other classes. The RecyclerView inflate does the
 * work. The ViewGroup overloads route to it and, when asked, attach the result themselves. getRoot
 * casts the stored root to the class its code names.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.premium.PremiumBannerView;

public final class PremiumBannerItemBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final View rootView;
    public final View bannerView;

    public PremiumBannerItemBinding(View view, View view2, int n) {
        this.layoutType = n;
        this.rootView = view;
        this.bannerView = view2;
    }

    public static PremiumBannerItemBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View view = layoutInflater.inflate(R.layout.list_item_premium_banner, recyclerView, false);
        // The root must be a PremiumBannerView or this cast throws ClassCastException.
        if (view != null) {
            PremiumBannerView premiumBannerView = (PremiumBannerView)view;
            return new PremiumBannerItemBinding(premiumBannerView, premiumBannerView, 2);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        View root;
        // Codes 0 to 3 map to MaterialCardView, ConstraintLayout, PremiumBannerView and
        // FrameLayout; any other code casts to MaterialCheckBox.
        switch (this.layoutType) {
            default: {
                root = (MaterialCheckBox)this.rootView;
                break;
            }
            case 3: {
                root = (FrameLayout)this.rootView;
                break;
            }
            case 2: {
                root = (PremiumBannerView)this.rootView;
                break;
            }
            case 1: {
                root = (ConstraintLayout)this.rootView;
                break;
            }
            case 0: {
                root = (MaterialCardView)this.rootView;
            }
        }
        return root;
    }

    /** The standard form; the row is added to parent only when attachToParent is set. */
    public static PremiumBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-RecyclerView parent becomes null here, so the row is inflated with no layout
        // params.
        PremiumBannerItemBinding binding = inflate(inflater, parent instanceof RecyclerView ? (RecyclerView) parent : null);
        if (attachToParent) {
            // For other parents the layout is inflated a second time against parent only to borrow
            // its layout params; parent must be non-null when attaching.
            parent.addView(binding.getRoot(), parent instanceof RecyclerView
                ? binding.getRoot().getLayoutParams()
                : inflater.inflate(R.layout.list_item_premium_banner, parent, false).getLayoutParams());
        }
        return binding;
    }

    /** The form the slot adapters call from onCreateViewHolder: as the standard form, not attached. */
    public static PremiumBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A RecyclerView-typed parent reaches the RecyclerView overload instead, with the same
        // unattached result.
        return inflate(inflater, parent, false);
    }
}
