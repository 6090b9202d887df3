/*
 * Carries eleven banner views plus the root as plain fields set once by the constructor. There is
 * no inflate or bind here, so the code that builds the binding must have found every view first.
 * getRoot returns the ConstraintLayout root.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The premium banner's views, found by PremiumBannerView in the layout it inflates into itself,
 * and that view as the root.
 */
public final class PremiumBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView badge;
    public final MaterialButton buttonPrimary;
    /**
     * Each button comes as a normal and a full-width field. Which one of each pair is used is left
     * to the code that reads this binding.
     */
    public final MaterialButton buttonPrimaryFullWidth;
    public final MaterialButton buttonSecondary;
    public final MaterialButton buttonSecondaryFullWidth;
    /**
     * Typed as a FrameLayout container rather than a fixed widget, so children can be added to it.
     */
    public final FrameLayout customContent;
    /**
     * The expand control is held as two separate image views, a background and an icon.
     */
    public final ImageView expandButtonBackground;
    public final ImageView expandButtonIcon;
    public final ImageView image;
    public final TextView message;
    public final TextView title;

    public PremiumBannerBinding(ConstraintLayout rootView, TextView badge, MaterialButton buttonPrimary, MaterialButton buttonPrimaryFullWidth, MaterialButton buttonSecondary, MaterialButton buttonSecondaryFullWidth, FrameLayout customContent, ImageView expandButtonBackground, ImageView expandButtonIcon, ImageView image, TextView message, TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.buttonPrimary = buttonPrimary;
        this.buttonPrimaryFullWidth = buttonPrimaryFullWidth;
        this.buttonSecondary = buttonSecondary;
        this.buttonSecondaryFullWidth = buttonSecondaryFullWidth;
        this.customContent = customContent;
        this.expandButtonBackground = expandButtonBackground;
        this.expandButtonIcon = expandButtonIcon;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
