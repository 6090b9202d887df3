/*
 * Binds the tutorial screen. inflate builds R.layout.screen_tutorial, and bind finds the three
 * buttons, the included language selector, the page indicator and the pager, wrapping the include
 * in a LanguageItemBinding as soon as it is found. The lookups are nested ifs that each set id
 * first, so a missing view skips all later lookups and falls through to one throw naming that id's
 * resource.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;
import com.sezamo.app.R;

public final class FragmentTutorialBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton guestLogin;
    public final LanguageItemBinding includeLanguageSelector;
    public final PageIndicatorView indicator;
    public final MaterialButton login;
    public final ViewPager2 pager;
    public final MaterialButton register;

    public FragmentTutorialBinding(ConstraintLayout rootView, MaterialButton guestLogin, LanguageItemBinding includeLanguageSelector, PageIndicatorView indicator, MaterialButton login, ViewPager2 pager, MaterialButton register) {
        this.rootView = rootView;
        this.guestLogin = guestLogin;
        this.includeLanguageSelector = includeLanguageSelector;
        this.indicator = indicator;
        this.login = login;
        this.pager = pager;
        this.register = register;
    }

    public static FragmentTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout's own root; when attachToParent
        // is true, parent must be non-null.
        View view = inflater.inflate(R.layout.screen_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentTutorialBinding bind(View view) {
        // Example: if guestLogin and the language selector exist but the indicator does not, id is
        // left as R.id.indicator. Login, pager and register are then never searched, and the
        // exception names the indicator's resource.
        int id = R.id.guestLogin;
        MaterialButton guestLogin = ViewBindings.findChildViewById(view, id);
        if (guestLogin != null) {
            id = R.id.includeLanguageSelector;
            View languageSelector = ViewBindings.findChildViewById(view, id);
            if (languageSelector != null) {
                // The include is bound before the remaining lookups run, so this happens even if a
                // later view turns out to be missing.
                LanguageItemBinding includeLanguageSelector = LanguageItemBinding.bind(languageSelector);
                id = R.id.indicator;
                PageIndicatorView indicator = ViewBindings.findChildViewById(view, id);
                if (indicator != null) {
                    id = R.id.login;
                    MaterialButton login = ViewBindings.findChildViewById(view, id);
                    if (login != null) {
                        id = R.id.pager;
                        ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                        if (pager != null) {
                            id = R.id.register;
                            MaterialButton register = ViewBindings.findChildViewById(view, id);
                            if (register != null) {
                                // Reached only at the innermost level, where all six lookups
                                // returned non-null; the root must be a ConstraintLayout for this
                                // cast.
                                return new FragmentTutorialBinding((ConstraintLayout) view, guestLogin, includeLanguageSelector, indicator, login, pager, register);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, since every path where all views are found returns first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
