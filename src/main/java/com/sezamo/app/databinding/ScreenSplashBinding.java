/*
 * View binding for the splash layout, which binds no child views, so it wraps only the
 * ConstraintLayout root. Both inflate overloads end in bind, which casts the given view to
 * ConstraintLayout.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

public final class ScreenSplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ScreenSplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ScreenSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent by hand afterwards; with attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.screen_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenSplashBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ScreenSplashBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
