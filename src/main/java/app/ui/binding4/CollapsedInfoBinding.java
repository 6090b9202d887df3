/*
 * Holds a collapsed summary's note, tip amount and tip title text views, each reachable under two
 * field names that the constructor sets to the same object.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CollapsedInfoBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final TextView note;
    public final TextView tipAmount;
    public final TextView tipTitle;
    // The same views under the names the courier section's observer reads.
    public final TextView label;
    public final TextView noteText;
    public final TextView tipText;

    public CollapsedInfoBinding(ConstraintLayout view, TextView note, TextView tipAmount, TextView tipTitle) {
        this.view = view;
        this.note = note;
        this.tipAmount = tipAmount;
        this.tipTitle = tipTitle;
        // The pairs are tipTitle and label, note and noteText, and tipAmount and tipText; all
        // fields are final, so a pair never diverges.
        this.label = tipTitle;
        this.noteText = note;
        this.tipText = tipAmount;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
