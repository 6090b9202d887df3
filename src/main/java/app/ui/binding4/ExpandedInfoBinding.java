/*
 * Holds an expanded courier-info form: the courierAtArrivalNotCall checkbox, the tip group and tip
 * list, the note text with its input layout, and a nested ButtonBinding for saving. The
 * constructor also fills two alias fields from its own arguments, so the same objects are
 * reachable under a second name.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import bindings.ButtonBinding;

public final class ExpandedInfoBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final CheckBox courierAtArrivalNotCall;
    public final Group courierTipGroup;
    public final TextView note;
    public final TextInputLayout noteInput;
    public final ButtonBinding saveButtonBinding;
    public final RecyclerView tipList;
    // The note's input layout and the save button, under the names the courier step's handler reads.
    public final TextInputLayout tipLayout;
    public final ButtonBinding footer;

    public ExpandedInfoBinding(ConstraintLayout view, CheckBox courierAtArrivalNotCall, Group courierTipGroup, TextView note, TextInputLayout noteInput, ButtonBinding saveButtonBinding, RecyclerView tipList) {
        this.view = view;
        this.courierAtArrivalNotCall = courierAtArrivalNotCall;
        this.courierTipGroup = courierTipGroup;
        this.note = note;
        this.noteInput = noteInput;
        this.saveButtonBinding = saveButtonBinding;
        this.tipList = tipList;
        // Because the fields are final, tipLayout always stays the same object as noteInput, and
        // footer the same as saveButtonBinding; a change made through either name shows through
        // the other.
        this.tipLayout = noteInput;
        this.footer = saveButtonBinding;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
