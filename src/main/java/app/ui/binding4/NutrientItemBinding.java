package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

/**
 * rootCard is typed FrameLayout so it can hold either a ShimmerFrameLayout or a MaterialCardView.
 * getRoot casts it to ShimmerFrameLayout for layoutType 0 and to MaterialCardView for 1 and 2, and
 * returns it uncast otherwise.
 */
public final class NutrientItemBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final FrameLayout rootCard;
    public final View iconView;
    /**
     * titleView through valueView are Object so that one constructor fits layouts whose children
     * differ in type. Cast them only after checking layoutType.
     */
    public final Object titleView;
    public final Object barrier;
    public final Object dividerView;
    public final Object valueView;

    public NutrientItemBinding(FrameLayout frameLayout, View view, Object object, Object object2, Object object3, Object object4, int n) {
        this.layoutType = n;
        this.rootCard = frameLayout;
        this.iconView = view;
        this.titleView = object;
        this.barrier = object2;
        this.dividerView = object3;
        this.valueView = object4;
    }

    public static NutrientItemBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // attachToRoot is false, so the item is inflated with the RecyclerView's layout params but
        // not added to it.
        View view = layoutInflater.inflate(R.layout.list_item_nutrient, recyclerView, false);
        // n is set before every lookup, so the exception names the first ID not found. The lookups
        // stop at the first null.
        int n = R.IdResources.nutrientIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
        if (appCompatImageView != null) {
            n = R.IdResources.nutrientTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
            if (appCompatTextView != null) {
                n = R.IdResources.nutrientTitleBarrier;
                Barrier titleBarrier = (Barrier)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                if (titleBarrier != null) {
                    n = R.IdResources.nutrientTitleDivider;
                    View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                    if (divider != null) {
                        n = R.IdResources.nutrientValue;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                        if (appCompatTextView2 != null) {
                            // the value 2 makes getRoot go through getCardRoot, which matches this
                            // MaterialCardView root.
                            return new NutrientItemBinding((MaterialCardView)view, appCompatImageView, appCompatTextView, titleBarrier, divider, appCompatTextView2, 2);
                        }
                    }
                }
            }
        }
        // also reached when the root has none of the IDs; the message then names nutrientIcon.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * both branches cast to MaterialCardView, so call this only when layoutType is 1 or 2, where
     * the root is a card.
     */
    public final MaterialCardView getCardRoot() {
        switch (this.layoutType) {
            default: {
                return (MaterialCardView)this.rootCard;
            }
            case 1: 
        }
        return (MaterialCardView)this.rootCard;
    }

    @Override
    public final View getRoot() {
        FrameLayout frameLayout;
        switch (this.layoutType) {
            default: {
                frameLayout = this.rootCard;
                break;
            }
            case 2: {
                return this.getCardRoot();
            }
            case 1: {
                return this.getCardRoot();
            }
            case 0: {
                frameLayout = (ShimmerFrameLayout)this.rootCard;
                break;
            }
        }
        return frameLayout;
    }
}
