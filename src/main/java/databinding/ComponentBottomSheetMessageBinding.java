/*
 * Wraps the component_bottom_sheet_message layout: a ConstraintLayout root with an image, a title
 * and subtitle text, two FrameLayout slots and a MaterialButton. Callers either inflate the layout
 * through inflate, which hands the new view to bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id, in a fixed order, and throws as soon as one is absent. An
 * instance returned by bind therefore has every field non-null, and the fields are final, so the
 * references never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ComponentBottomSheetMessageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final FrameLayout headerWrapper;
    public final FrameLayout content;
    public final MaterialButton button;

    public ComponentBottomSheetMessageBinding(ConstraintLayout rootView, ImageView image, TextView title, TextView subtitle, FrameLayout headerWrapper, FrameLayout content, MaterialButton button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.headerWrapper = headerWrapper;
        this.content = content;
        this.button = button;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is never attached
     * to one.
     */
    public static ComponentBottomSheetMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentBottomSheetMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand afterwards.
        // LayoutInflater returns the parent rather than the inflated view when asked to attach,
        // and bind needs the inflated root. A non-null parent still supplies layout params.
        View view = inflater.inflate(R.layout.component_bottom_sheet_message, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentBottomSheetMessageBinding bind(View view) {
        // Holds the id looked up most recently, so when the block is left early it names the first
        // missing view in lookup order.
        int id;
        missingId: {
            id = R.id.image;
            // ViewBindings.findChildViewById searches the descendants of view, not view itself,
            // and returns null when nothing matches.
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.headerWrapper;
            FrameLayout headerWrapper = ViewBindings.findChildViewById(view, id);
            if (headerWrapper == null) {
                break missingId;
            }
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ComponentBottomSheetMessageBinding((ConstraintLayout) view, image, title, subtitle, headerWrapper, content, button);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so a layout lacking only the title reports the title id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
