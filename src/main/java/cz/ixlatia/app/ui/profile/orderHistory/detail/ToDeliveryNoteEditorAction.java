/*
 * Navigation directions for the delivery note editor, carrying an optional note set through the
 * chainable setNote. getArguments writes the note under the same "note" key that
 * DeliveryNoteEditorDialogArgs.fromBundle reads, and substitutes an empty note when setNote was
 * never called.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToDeliveryNoteEditorAction implements NavDirections {
    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.toDeliveryNoteEditor;
    }

    public ToDeliveryNoteEditorAction() {
        this.arguments = new HashMap();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ToDeliveryNoteEditorAction setNote(@NonNull String note) {
        this.arguments.put("note", note);
        return this;
    }

    @NonNull
    public String getNote() {
        return (String) this.arguments.get("note");
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle always gets a note key, so the receiving side never finds it missing.
        if (this.arguments.containsKey("note")) {
            bundle.putString("note", (String) this.arguments.get("note"));
        } else {
            bundle.putString("note", "");
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToDeliveryNoteEditorAction.class != obj.getClass()) {
            return false;
        }
        ToDeliveryNoteEditorAction toDeliveryNoteEditorAction = (ToDeliveryNoteEditorAction) obj;
        if (this.arguments.containsKey("note") != toDeliveryNoteEditorAction.arguments.containsKey("note")) {
            return false;
        }
        return getNote() == null ? toDeliveryNoteEditorAction.getNote() == null : getNote().equals(toDeliveryNoteEditorAction.getNote());
    }

    public int hashCode() {
        // Mixes in the action id; with no note set the result is 31 * 31 + the action id, that is
        // 961 plus it.
        return (31 * (31 + (getNote() != null ? getNote().hashCode() : 0))) + getActionId();
    }

    public String toString() {
        return "ToDeliveryNoteEditor(actionId=2131364097){note=" + getNote() + "}";
    }
}
