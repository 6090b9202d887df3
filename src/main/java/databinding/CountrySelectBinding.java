/*
 * Groups the country selection screen's root, a continue button, a country select button and a
 * nested LanguageItemBinding. The field is named root, not rootView, and getRoot returns it typed
 * as View. The language selector's own views are reached through the nested binding.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import app.ui.binding4.LanguageItemBinding;

public final class CountrySelectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton continueButton;
    public final MaterialButton countrySelectButton;
    /**
     * A binding rather than a view, so callers go one level deeper to reach its widgets.
     */
    public final LanguageItemBinding languageSelector;

    public CountrySelectBinding(ConstraintLayout root, MaterialButton continueButton, MaterialButton countrySelectButton, LanguageItemBinding languageSelector) {
        this.root = root;
        this.continueButton = continueButton;
        this.countrySelectButton = countrySelectButton;
        this.languageSelector = languageSelector;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
