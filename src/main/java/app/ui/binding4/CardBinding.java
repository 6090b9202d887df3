/*
 * Binds the card layout from a root ConstraintLayout with two required children, which bind looks
 * up one after the other: the fakeBackground view and the mainNavigationFragment container. kind
 * is whatever the constructor is given, and bind always passes 0.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

/**
 * Several layouts share this binding, and kind records which one is bound: 0 the activity's
 * screen (content is its fakeBackground, tag its navigation host), 1 a microsite image with text,
 * 3 a nutrient row. The root is a ConstraintLayout in every kind.
 */
public final class CardBinding implements ViewBinding {
    public final int kind;
    public final View content;
    public final ConstraintLayout layout;
    public final View tag;
    public final View fakeBackground;

    public CardBinding(int kind, View content, ConstraintLayout layout, View tag) {
        this.kind = kind;
        this.content = content;
        this.layout = layout;
        this.tag = tag;
        // fakeBackground is another name for content, so both fields always hold the same view.
        this.fakeBackground = content;
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardBinding bind(View view) {
        // id starts at fakeBackground and moves to mainNavigationFragment only after that view is
        // found, so the exception names whichever lookup failed first.
        int id = R.id.fakeBackground;
        View fakeBackground = ViewBindings.findChildViewById(view, id);
        if (fakeBackground != null) {
            id = R.id.mainNavigationFragment;
            FragmentContainerView navigationHost = ViewBindings.findChildViewById(view, id);
            if (navigationHost != null) {
                // The navigation host is kept in tag as a plain View, so code that needs it as a
                // FragmentContainerView must cast it back.
                return new CardBinding(0, fakeBackground, (ConstraintLayout) view, navigationHost);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return layout;
    }
}
