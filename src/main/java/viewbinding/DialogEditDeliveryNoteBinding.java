/*
 * Holds the delivery-note dialog's root, its note input and its save button. It has no inflate or
 * bind, so a caller that has found these views passes them to the constructor, and getRoot returns
 * the root given there.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class DialogEditDeliveryNoteBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final AppCompatEditText note;
    public final MaterialButton save;

    public DialogEditDeliveryNoteBinding(ConstraintLayout view, AppCompatEditText note, MaterialButton save) {
        this.view = view;
        this.note = note;
        this.save = save;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
