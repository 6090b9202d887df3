/*
 * Holds an English-language info dialog's title, description and change-language button with their
 * LinearLayout root, plus an int kind supplied by the caller.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class DialogEnglishLanguageInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton btnChangeLanguage;
    public final TextView txtDescription;
    public final TextView txtTitle;
    public final int kind;

    public DialogEnglishLanguageInfoBinding(LinearLayout root, MaterialButton btnChangeLanguage, TextView txtDescription, TextView txtTitle, int kind) {
        this.root = root;
        this.btnChangeLanguage = btnChangeLanguage;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
        // kind is stored as given with no range check, and nothing in this class reads it.
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
