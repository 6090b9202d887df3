/*
 * Binds a block of text and its container. bind finds the textualContent child and returns classId
 * 0, with the root ConstraintLayout as group; other classIds come from the public constructor.
 * getRoot returns group, cast to CardView for classId 1 and to ConstraintLayout through
 * asConstraintLayout for all other ids.
 */
package app.ui.binding4;

import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

public final class TextualContentBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final ViewGroup group;
    public final View view;
    // The text, under the name the agreements adapter reads; null where view is no TextView.
    public final TextView textView;

    public TextualContentBinding(int classId, View view, ViewGroup viewGroup) {
        this.classId = classId;
        this.view = view;
        this.group = viewGroup;
        // Computed once here so readers need no cast. A view of any other type leaves textView
        // null, and so does a null view, because instanceof is false for null.
        this.textView = view instanceof TextView ? (TextView) view : null;
    }

    public static TextualContentBinding bind(View rootView) {
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textualContent);
        if (textView != null) {
            // The root is cast to ConstraintLayout, so bind expects the layout's top element to be
            // one; any other root throws ClassCastException.
            return new TextualContentBinding(0, textView, (ConstraintLayout) rootView);
        }
        String message = rootView.getResources().getResourceName(R.id.textualContent);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    public final ConstraintLayout asConstraintLayout() {
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.group;
            case 2:
                return (ConstraintLayout) this.group;
            default:
                return (ConstraintLayout) this.group;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        View cardView;
        switch (this.classId) {
            case 0:
                cardView = asConstraintLayout();
                break;
            case 1:
                cardView = (CardView) this.group;
                break;
            case 2:
                cardView = asConstraintLayout();
                break;
            default:
                cardView = asConstraintLayout();
                break;
        }
        return cardView;
    }
}
