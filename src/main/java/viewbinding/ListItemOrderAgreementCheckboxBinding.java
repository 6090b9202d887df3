/*
 * Holds one agreement checkbox row: the CheckBox, its text and description TextViews and a
 * Barrier, all passed to the constructor with no inflation here.
 */
package viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemOrderAgreementCheckboxBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final CheckBox checkbox;
    public final TextView description;
    public final TextView text;
    public final Barrier barrier;
    // The same views under the names the agreements adapter reads.
    public final CheckBox agreementCheckbox;
    public final TextView agreementCheckboxDescription;
    public final TextView agreementCheckboxText;

    public ListItemOrderAgreementCheckboxBinding(ConstraintLayout view, CheckBox checkbox, TextView description, TextView text, Barrier barrier) {
        this.view = view;
        this.checkbox = checkbox;
        this.description = description;
        this.text = text;
        this.barrier = barrier;
        // The three agreement fields alias checkbox, description and text, so the row exposes each
        // of those views under two names. barrier has no alias.
        this.agreementCheckbox = checkbox;
        this.agreementCheckboxDescription = description;
        this.agreementCheckboxText = text;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
