/*
 * View binding for section_order_actions: inflate builds the layout unattached and adds it to
 * parent only when asked, then bind looks up the one required child by id and keeps it with the
 * FrameLayout root.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sezamo.app.R;

/** The review's actions (section_order_actions): the switch that SwitchStateObserver disables while its request runs. */
public final class SectionOrderActionsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SwitchMaterial switchView;

    public SectionOrderActionsBinding(FrameLayout rootView, SwitchMaterial switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    public static SectionOrderActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionOrderActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.section_order_actions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SectionOrderActionsBinding bind(View view) {
        // findChildViewById searches the view's descendants; a null result means the layout lacks
        // the switch, and the exception names the missing id's resource name.
        SwitchMaterial switchView = ViewBindings.findChildViewById(view, R.id.switchView);
        if (switchView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.switchView)));
        }
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new SectionOrderActionsBinding((FrameLayout) view, switchView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
