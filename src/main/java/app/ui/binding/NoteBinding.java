package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NoteBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final MaterialTextView content;
    public final ImageView image;
    public NoteBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.content = materialTextView;
        this.image = imageView;
    }

    public static NoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Not attached to viewGroup here. Attaching the returned root to a parent is left to the
        // caller.
        View inflate = layoutInflater.inflate(R.layout.list_item_note, viewGroup, false);
        // i always holds the id currently looked up, so the failure message names the first
        // missing view.
        int i = R.id.content;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
        if (materialTextView != null) {
            i = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                // The layout's top element must be a ConstraintLayout, or this cast throws.
                return new NoteBinding((ConstraintLayout) inflate, materialTextView, imageView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
