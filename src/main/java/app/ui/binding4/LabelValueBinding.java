/*
 * Holds a label and a value text view, with the label serving as the root: getRoot returns label
 * whatever classId holds, because the switch has only a default branch.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelValueBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final TextView label;
    public final TextView value;

    public LabelValueBinding(TextView label, TextView value, int classId) {
        this.classId = classId;
        this.label = label;
        this.value = value;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        View view;
        switch (this.classId) {
            default:
                view = this.label;
                break;
        }
        return view;
    }
}
