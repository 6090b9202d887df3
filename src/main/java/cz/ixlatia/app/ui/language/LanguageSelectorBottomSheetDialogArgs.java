/*
 * Carries one required boolean navigation argument, restartApp, for the language selector dialog.
 * fromBundle copies it from the bundle into the map, and the accessor, equals, hashCode and
 * toString all read it back through isRestartApp.
 */
package cz.ixlatia.app.ui.language;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class LanguageSelectorBottomSheetDialogArgs implements NavArgs {
    public final HashMap arguments;

    public LanguageSelectorBottomSheetDialogArgs() {
        this.arguments = new HashMap();
    }

    public static LanguageSelectorBottomSheetDialogArgs fromBundle(Bundle bundle) {
        LanguageSelectorBottomSheetDialogArgs languageSelectorBottomSheetDialogArgs = new LanguageSelectorBottomSheetDialogArgs();
        // Only the outcome of c_2.n decides presence here. The value is then read with getBoolean
        // and boxed, with no null check as there is for the string arguments.
        if (c_2.n(LanguageSelectorBottomSheetDialogArgs.class, bundle, "restartApp")) {
            languageSelectorBottomSheetDialogArgs.arguments.put("restartApp", Boolean.valueOf(bundle.getBoolean("restartApp")));
            return languageSelectorBottomSheetDialogArgs;
        }
        throw new IllegalArgumentException("Required argument \"restartApp\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the map entry, so the entry must already be there, put by fromBundle or directly. On
     * an empty map the unboxing throws NullPointerException, and so do hashCode and toString,
     * which call it.
     */
    public final boolean isRestartApp() {
        return ((Boolean) this.arguments.get("restartApp")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            LanguageSelectorBottomSheetDialogArgs languageSelectorBottomSheetDialogArgs = (LanguageSelectorBottomSheetDialogArgs) obj;
            return this.arguments.containsKey("restartApp") == languageSelectorBottomSheetDialogArgs.arguments.containsKey("restartApp") && isRestartApp() == languageSelectorBottomSheetDialogArgs.isRestartApp();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Gives 32 when restartApp is true and 31 when it is false.
        return 31 + (isRestartApp() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "LanguageSelectorBottomSheetDialogArgs{restartApp=" + isRestartApp() + "}";
    }
}
