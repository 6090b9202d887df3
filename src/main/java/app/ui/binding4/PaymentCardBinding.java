/*
 * Holds a root ViewGroup, two views and a TextView for several layouts, with layoutType set by the
 * caller or fixed at 3 by the card constructor. getRoot picks the cast by code: 0 and 2 return the
 * root as a ConstraintLayout, and 1, 3 and any other code as a MaterialCardView. A root of the
 * wrong class throws ClassCastException.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PaymentCardBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ViewGroup rootGroup;
    public final View firstView;
    public final View secondView;
    public final TextView textView;
    /** The card form's (layoutType 3) title and amount, under the names the premium savings row reads. */
    public final TextView title;
    public final TextView amount;

    public PaymentCardBinding(ViewGroup viewGroup, View view, View view2, TextView textView, int n) {
        this.layoutType = n;
        this.rootGroup = viewGroup;
        this.firstView = view;
        this.secondView = view2;
        this.textView = textView;
        // The general form leaves title and amount null, so only a code 3 binding can be read
        // through them.
        this.title = null;
        this.amount = null;
    }

    public PaymentCardBinding(MaterialCardView materialCardView, TextView textView, AppCompatImageView appCompatImageView, TextView textView2) {
        this.layoutType = 3;
        this.rootGroup = materialCardView;
        this.textView = textView;
        this.firstView = appCompatImageView;
        this.secondView = textView2;
        // title aliases secondView and amount aliases textView; the second text argument is the
        // title and the first is the amount.
        this.title = textView2;
        this.amount = textView;
    }

    /**
     * Both getters cast on every path regardless of code, so callers must pick the one matching
     * the stored root.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.layoutType) {
            default: {
                return (ConstraintLayout)this.rootGroup;
            }
            case 0: 
        }
        return (ConstraintLayout)this.rootGroup;
    }

    public final MaterialCardView getCardRoot() {
        switch (this.layoutType) {
            default: {
                return (MaterialCardView)this.rootGroup;
            }
            case 1: 
        }
        return (MaterialCardView)this.rootGroup;
    }

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            default: {
                return this.getCardRoot();
            }
            case 2: {
                return this.getConstraintRoot();
            }
            case 1: {
                return this.getCardRoot();
            }
            case 0: 
        }
        return this.getConstraintRoot();
    }
}
