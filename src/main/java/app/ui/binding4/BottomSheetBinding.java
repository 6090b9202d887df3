/*
 * Serves several bottom sheet layouts through one class and tells them apart by kind. inflate
 * builds the base bottom sheet dialog (kind 8, a content FrameLayout plus a gripper ImageView),
 * and bind wraps an agreements section (kind 0, a RecyclerView plus a title). Both factories look
 * children up one at a time and throw with the missing view's resource name. getRoot then casts
 * the stored root to the container class its kind expects.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

public final class BottomSheetBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final View contentView;
    /**
     * Holds the second required view, which is an ImageView for kind 8 and a TextView for kind 0,
     * so callers must cast it by kind.
     */
    public final Object gripper;
    public final ViewGroup root;
    // The title of the order review's agreements section (kind 0), under the name its observer reads; null where gripper is no TextView.
    public final TextView title;

    /**
     * The two constructors differ only in the root's static type. Both derive title from gripper,
     * so title is null for kind 8.
     */
    public BottomSheetBinding(int kind, View contentView, ViewGroup root, Object gripper) {
        this.kind = kind;
        this.root = root;
        this.contentView = contentView;
        this.gripper = gripper;
        this.title = gripper instanceof TextView ? (TextView) gripper : null;
    }

    public BottomSheetBinding(int kind, View contentView, ConstraintLayout root, Object gripper) {
        this.kind = kind;
        this.root = root;
        this.gripper = gripper;
        this.contentView = contentView;
        this.title = gripper instanceof TextView ? (TextView) gripper : null;
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_base_bottom_sheet_dialog, parent, false);
        int id;
        missingId:
        {
            // Breaking out of the labelled block jumps to the throw. A failure on the second
            // lookup also falls through to it, with id then naming gripper or title.
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(root, id);
            if (content != null) {
                id = R.id.gripper;
                ImageView gripper = ViewBindings.findChildViewById(root, id);
                if (gripper != null) {
                    // The inner cast checks that the root is a ConstraintLayout, and the outer
                    // cast selects the ViewGroup constructor.
                    return new BottomSheetBinding(8, content, (ViewGroup) (ConstraintLayout) root, gripper);
                }
            } else {
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static BottomSheetBinding bind(View root) {
        int id;
        missingId:
        {
            id = R.id.agreementsRecyclerView;
            RecyclerView agreementsRecyclerView = ViewBindings.findChildViewById(root, id);
            if (agreementsRecyclerView != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    return new BottomSheetBinding(0, agreementsRecyclerView, (ViewGroup) (ConstraintLayout) root, title);
                }
            } else {
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public ConstraintLayout asConstraintLayout() {
        ConstraintLayout layout = (ConstraintLayout) root;
        return layout;
    }

    @Override
    public View getRoot() {
        // Only kind 4 expects a LinearLayout root. Every other kind, including unknown ones, casts
        // to ConstraintLayout, so a root of another class throws ClassCastException here.
        switch (kind) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asConstraintLayout();
            case 2:
                return asConstraintLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return (LinearLayout) root;
            case 5:
                return asConstraintLayout();
            case 6:
                return asConstraintLayout();
            case 7:
                return asConstraintLayout();
            default:
                return asConstraintLayout();
        }
    }

}
