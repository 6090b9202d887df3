/*
 * Inflates the voucher-note list item and looks up its text and image children by id, giving
 * callers direct references to both plus the root. The static inflate method is the only place
 * that checks the layout, so it fails fast if either child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class VoucherNoteItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialTextView noteText;

    public final ImageView imageView;

    public VoucherNoteItemBinding( ConstraintLayout root, MaterialTextView noteText, ImageView imageView) {
        this.root = root;
        this.noteText = noteText;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }


    public static VoucherNoteItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot builds the view without adding it to parent; parent only
        // supplies layout parameters, and the caller attaches the root later.
        View root = inflater.inflate(R.layout.list_item_vouchers_note, parent, false);
        int id;
        // id is reassigned before each lookup so that, on failure, it still holds the id of the
        // child that was not found.
        id = R.id.content;
        MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (noteText != null) {
            id = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                // The root is cast to ConstraintLayout, so the layout's top-level element must be
                // one or this line throws ClassCastException.
                return new VoucherNoteItemBinding((ConstraintLayout) root, noteText, imageView);
            }
        }
        // Reached only when a lookup returned null; the exception message names the missing view's
        // resource, which makes a layout mismatch easy to trace.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
