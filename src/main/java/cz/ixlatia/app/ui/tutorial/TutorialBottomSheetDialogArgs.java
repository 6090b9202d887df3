/*
 * Holds the navigation arguments of the tutorial bottom sheet, which are one required, non-null
 * string, tutorialName. fromBundle reads it from a Bundle into the map, and getTutorialName,
 * equals, hashCode and toString all work from that map entry.
 */
package cz.ixlatia.app.ui.tutorial;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class TutorialBottomSheetDialogArgs implements NavArgs {
    /**
     * The map is raw and keyed by argument name, so getTutorialName casts its value back to
     * String.
     */
    public final HashMap arguments = new HashMap();

    public static TutorialBottomSheetDialogArgs fromBundle(Bundle bundle) {
        TutorialBottomSheetDialogArgs tutorialBottomSheetDialogArgs = new TutorialBottomSheetDialogArgs();
        // The class loader is set before any value is read, so any Parcelable content in the
        // bundle is unmarshalled with this class's loader.
        bundle.setClassLoader(TutorialBottomSheetDialogArgs.class.getClassLoader());
        // A missing key and a present null value throw different IllegalArgumentException
        // messages. Only a non-null string ends up in the map.
        if (bundle.containsKey("tutorialName")) {
            String string = bundle.getString("tutorialName");
            if (string != null) {
                tutorialBottomSheetDialogArgs.arguments.put("tutorialName", string);
                return tutorialBottomSheetDialogArgs;
            }
            throw new IllegalArgumentException("Argument \"tutorialName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"tutorialName\" is missing and does not have an android:defaultValue");
    }

    public final String getTutorialName() {
        return (String) this.arguments.get("tutorialName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TutorialBottomSheetDialogArgs tutorialBottomSheetDialogArgs = (TutorialBottomSheetDialogArgs) obj;
        // Key presence is compared first, so an instance built with new (empty map) never equals
        // one that fromBundle filled, even though both hold a name.
        if (this.arguments.containsKey("tutorialName") != tutorialBottomSheetDialogArgs.arguments.containsKey("tutorialName")) {
            return false;
        }
        if (getTutorialName() != null) {
            if (getTutorialName().equals(tutorialBottomSheetDialogArgs.getTutorialName())) {
                return true;
            }
        } else if (tutorialBottomSheetDialogArgs.getTutorialName() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An unset name hashes to 31, and "intro" hashes to 31 + "intro".hashCode(), so equal
        // instances get equal hashes.
        return 31 + (getTutorialName() != null ? getTutorialName().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TutorialBottomSheetDialogArgs{tutorialName=" + getTutorialName() + "}";
    }
}
