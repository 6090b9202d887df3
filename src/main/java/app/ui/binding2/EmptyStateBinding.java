/*
 * Holds the views of an empty-state or card layout in one of four forms, set by layoutKind: 0 has
 * a LinearLayout root, 1 a ConstraintLayout with a button, icon and two texts, 2 two nested
 * FrameLayouts, and 3 a MaterialCardView. Two static bind methods find required children by ID and
 * throw an exception naming the first one absent. What a field holds depends on the form; in form
 * 2, for example, the outer FrameLayout sits in actionButton and getRoot returns it.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    public EmptyStateBinding(FrameLayout outerLayout, FrameLayout innerLayout,
                             AppCompatTextView title,
                             AppCompatTextView secondaryText, View extra) {
        // Form 2 puts the outer frame in actionButton and the inner one in root, and secondaryText
        // goes into iconView.
        layoutKind = 2; actionButton = outerLayout; root = innerLayout;
        titleText = title; iconView = secondaryText; extraView = extra;
    }

    public EmptyStateBinding(ConstraintLayout layout, MaterialButton button, ImageView icon, TextView
                             title, TextView extra) {
        // bindEmptyCategory passes its description view as title and its title view as extra, so
        // titleText holds the description and extraView the title.
        layoutKind = 1; root = layout; actionButton = button; iconView = icon;
        titleText = title; extraView = extra;
    }

    public EmptyStateBinding(MaterialCardView card, MaterialCardView innerCard, MaterialButton button,
                             ImageView icon, TextView title) {
        // Kind 3 has the card as root; extraView holds the inner card.
        layoutKind = 3; root = card; actionButton = button; iconView = icon;
        // bindCard passes one card for both, so there root and extraView are the same object.
        extraView = innerCard; titleText = title;
    }

    public EmptyStateBinding(ViewGroup group, View action, TextView title,
                             TextView secondaryText, View extra, int kind) {
        // The caller's kind must match group's class, or getRoot's cast throws ClassCastException.
        layoutKind = kind; root = group; actionButton = action; titleText = title;
        iconView = secondaryText; extraView = extra;
    }

    public static EmptyStateBinding bindEmptyCategory(View view) {
        // missingId is set before each lookup is checked, and each failing ID is copied outward
        // level by level, so the message names the first absent view in the order reload button,
        // icon, description, title.
        int missingId;
        final MaterialButton reloadButton;
        if ((reloadButton = (MaterialButton) ViewBindings.findChildViewById(
                view, missingId = R.id.categoryReloadButton)) != null) {
            int iconId;
            final ImageView connectionIcon;
            if ((connectionIcon = (ImageView) ViewBindings.findChildViewById(
                    view, iconId = R.id.emptyCategoryConnectionIcon)) != null) {
                int descriptionId;
                final TextView description;
                if ((description = (TextView) ViewBindings.findChildViewById(
                        view, descriptionId = R.id.emptyCategoryDescription)) != null) {
                    int titleId;
                    final TextView title;
                    // Success needs all four children and a view that is a ConstraintLayout, or
                    // the cast throws ClassCastException.
                    if ((title = (TextView) ViewBindings.findChildViewById(
                            view, titleId = R.id.emptyCategoryTitle)) != null) return new EmptyStateBinding((ConstraintLayout) view,
                            reloadButton, connectionIcon, description, title);
                    descriptionId = titleId;
                }
                iconId = descriptionId;
            }
            missingId = iconId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(missingId)));
    }

    public static EmptyStateBinding bindCard(View view) {
        // This cast runs before any lookup, so a view that is not a card fails with
        // ClassCastException before any missing-ID check.
        MaterialCardView cardView = (MaterialCardView) view;
        int missingId;

        final MaterialButton expandButton;
        if ((expandButton = (MaterialButton) ViewBindings.findChildViewById(
                view, missingId = R.id.expandButton)) != null) {
            int iconId;
            final ImageView imageView;
            if ((imageView = (ImageView) ViewBindings.findChildViewById(
                    view, iconId = R.id.icon)) != null) {
                int textId;
                final TextView textView;
                // The card goes in as both card and inner card, which gives a kind 3 binding.
                if ((textView = (TextView) ViewBindings.findChildViewById(
                        view, textId = R.id.text)) != null) return new EmptyStateBinding(cardView,
                        cardView, expandButton, imageView, textView);
                iconId = textId;
            }
            missingId = iconId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(missingId)));
    }

    /**
     * Both branches cast root, so forms 0, 2 and 3 throw ClassCastException here unless root is
     * also a ConstraintLayout.
     */
    public final ConstraintLayout getRootConstraintLayout() {
        switch(layoutKind) {
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        // Form 2 returns actionButton, the outer frame, not root; a kind outside 0 to 3 falls
        // through to the ConstraintLayout cast.
        switch(layoutKind) {
            case 2:
                return (FrameLayout) actionButton;
            case 1:
                return getRootConstraintLayout();
            case 0:
                return (LinearLayout) root;
            case 3:
                return (MaterialCardView) root;
            default:
                return getRootConstraintLayout();
        }
    }

    public final ViewGroup root;
    /**
     * Typed as View because form 2 stores a FrameLayout here.
     */
    public final View actionButton;
    public final TextView titleText;
    /**
     * In forms 0 and 2 this holds a text view, not an icon.
     */
    public final View iconView;
    public final View extraView;

    public final int layoutKind;
}
