/*
 * Reads the optional, non-null note argument of the delivery note editor dialog from a Bundle and
 * keeps it in a map under the "note" key. Unlike the order id arguments, an absent note is not an
 * error, but a note that is present with a null value is rejected.
 */
package cz.ixlatia.app.ui.profile.orderHistory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class DeliveryNoteEditorDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DeliveryNoteEditorDialogArgs fromBundle(@NonNull Bundle bundle) {
        DeliveryNoteEditorDialogArgs deliveryNoteEditorDialogArgs = new DeliveryNoteEditorDialogArgs();
        bundle.setClassLoader(DeliveryNoteEditorDialogArgs.class.getClassLoader());
        // Key present: the value must be non-null, so an explicit null throws
        // IllegalArgumentException.
        if (bundle.containsKey("note")) {
            String string = bundle.getString("note");
            if (string != null) {
                deliveryNoteEditorDialogArgs.arguments.put("note", string);
            } else {
                throw new IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Key absent: falls back to an empty note, so getNote never returns null on an
            // instance built by fromBundle.
            deliveryNoteEditorDialogArgs.arguments.put("note", "");
        }
        return deliveryNoteEditorDialogArgs;
    }

    public String getNote() {
        return (String) this.arguments.get("note");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeliveryNoteEditorDialogArgs deliveryNoteEditorDialogArgs = (DeliveryNoteEditorDialogArgs) obj;
        if (this.arguments.containsKey("note") != deliveryNoteEditorDialogArgs.arguments.containsKey("note")) {
            return false;
        }
        return getNote() == null ? deliveryNoteEditorDialogArgs.getNote() == null : getNote().equals(deliveryNoteEditorDialogArgs.getNote());
    }

    public int hashCode() {
        // Same prime-based scheme as the other argument classes; a null note hashes to 31.
        return 31 + (getNote() != null ? getNote().hashCode() : 0);
    }

    public String toString() {
        return "DeliveryNoteEditorDialogArgs{note=" + getNote() + "}";
    }
}
