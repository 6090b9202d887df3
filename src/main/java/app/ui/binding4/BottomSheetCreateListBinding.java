/*
 * Holds the views of a create-list bottom sheet: cancel and create buttons, a chip group of
 * suggestions with its title, a progress bar, and the name field inside its TextInputLayout. There
 * is no inflate or bind here. The constructor stores views the caller has already found and points
 * nameInput at the same edit text as textInputEditTextName.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetCreateListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnCancel;
    public final MaterialButton btnCreate;
    public final ChipGroup chipGroup;
    public final ProgressBar progress;
    public final TextInputEditText textInputEditTextName;
    public final TextInputLayout textInputLayoutName;
    public final TextView txtSuggestionsTitle;
    public final TextView txtTitle;
    // The name field, under the name the list menus read.
    public final TextInputEditText nameInput;

    /**
     * Nine arguments fill nine fields. nameInput is the tenth field and is never passed
     * separately, so it cannot point at a different view than textInputEditTextName.
     */
    public BottomSheetCreateListBinding(ConstraintLayout root, MaterialButton btnCancel, MaterialButton btnCreate, ChipGroup chipGroup, ProgressBar progress, TextInputEditText textInputEditTextName, TextInputLayout textInputLayoutName, TextView txtSuggestionsTitle, TextView txtTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnCreate = btnCreate;
        this.chipGroup = chipGroup;
        this.progress = progress;
        this.textInputEditTextName = textInputEditTextName;
        this.textInputLayoutName = textInputLayoutName;
        this.txtSuggestionsTitle = txtSuggestionsTitle;
        this.txtTitle = txtTitle;
        this.nameInput = textInputEditTextName;
    }

    /**
     * Returns the ConstraintLayout held in root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
