/*
 * Binds language list rows from several layouts, each holding a flag view and a name view, and
 * records the layout in kind. bind reads the LinearLayout row (kind 0) by looking up the flag
 * image and the name text, while the FrameLayout constructor fixes kind 1. getRoot casts the
 * shared root to the container class each kind expects.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

public final class LanguageItemBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ViewGroup root;
    public final View languageFlag;
    public final View languageName;

    public LanguageItemBinding(
            ViewGroup root,
            View languageFlag,
            View languageName,
            int kind
    ) {
        this.kind = kind;
        this.root = root;
        this.languageFlag = languageFlag;
        this.languageName = languageName;
    }

    /**
     * The arguments come in a different order here: name before flag, the reverse of the general
     * constructor. kind is always 1.
     */
    public LanguageItemBinding(FrameLayout root, TextView languageName, FrameLayout languageFlag) {
        this.kind = 1;
        this.root = root;
        this.languageName = languageName;
        this.languageFlag = languageFlag;
    }

    @Override
    public View getRoot() {
        // Kinds 0 and 2 expect a LinearLayout, kind 1 a FrameLayout, kind 4 a MaterialCardView and
        // all others a ConstraintLayout. A root of another class throws ClassCastException.
        switch (kind) {
            case 0:
                return asLinearLayout();
            case 1:
                return (FrameLayout) root;
            case 2:
                return asLinearLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return (MaterialCardView) root;
            default:
                return asConstraintLayout();
        }
    }

    public LinearLayout asLinearLayout() {
        return (LinearLayout) root;
    }

    public ConstraintLayout asConstraintLayout() {
        return (ConstraintLayout) root;
    }

    public static LanguageItemBinding bind(View root) {
        int id;
        missingId:
        {
            id = R.id.imgLanguageFlag;
            AppCompatImageView languageFlag = ViewBindings.findChildViewById(root, id);
            if (languageFlag != null) {
                id = R.id.txtLanguageName;
                TextView languageName = ViewBindings.findChildViewById(root, id);
                if (languageName != null) {
                    // Casting here makes a root that is not a LinearLayout fail at bind time
                    // rather than later in getRoot.
                    return new LanguageItemBinding((LinearLayout) root, languageFlag, languageName, 0);
                }
            } else {
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
