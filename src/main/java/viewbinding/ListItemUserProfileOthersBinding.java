/*
 * Inflates the user profile others section and binds its version text, its title and eight
 * buttons, among them language, voucher, communication, account deletion, two card-forgetting
 * actions, legal and logout. Both inflate overloads funnel into bind, which finds each child in a
 * fixed order and either returns the full binding or throws naming the first missing view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ListItemUserProfileOthersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView appVersion;
    public final MaterialButton userProfileLanguageSelector;
    public final MaterialButton userProfileOthersApplyVoucher;
    public final MaterialButton userProfileOthersCommunication;
    public final MaterialButton userProfileOthersDeleteAccount;
    public final MaterialButton userProfileOthersForgetAdyenCards;
    public final MaterialButton userProfileOthersForgetCard;
    public final MaterialButton userProfileOthersLegal;
    public final MaterialButton userProfileOthersLogout;
    public final AppCompatTextView userProfileOthersTitle;

    public ListItemUserProfileOthersBinding(ConstraintLayout rootView, AppCompatTextView appVersion, MaterialButton userProfileLanguageSelector, MaterialButton userProfileOthersApplyVoucher, MaterialButton userProfileOthersCommunication, MaterialButton userProfileOthersDeleteAccount, MaterialButton userProfileOthersForgetAdyenCards, MaterialButton userProfileOthersForgetCard, MaterialButton userProfileOthersLegal, MaterialButton userProfileOthersLogout, AppCompatTextView userProfileOthersTitle) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.userProfileLanguageSelector = userProfileLanguageSelector;
        this.userProfileOthersApplyVoucher = userProfileOthersApplyVoucher;
        this.userProfileOthersCommunication = userProfileOthersCommunication;
        this.userProfileOthersDeleteAccount = userProfileOthersDeleteAccount;
        this.userProfileOthersForgetAdyenCards = userProfileOthersForgetAdyenCards;
        this.userProfileOthersForgetCard = userProfileOthersForgetCard;
        this.userProfileOthersLegal = userProfileOthersLegal;
        this.userProfileOthersLogout = userProfileOthersLogout;
        this.userProfileOthersTitle = userProfileOthersTitle;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so layout attributes
     * on the layout's root are dropped until it is added to a container that sets its own.
     */
    public static ListItemUserProfileOthersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attachToParent false keeps parent-derived layout params on the
     * root while returning the root itself, which bind requires. addView then attaches it only on
     * request, and a true flag with a null parent throws NullPointerException.
     */
    public static ListItemUserProfileOthersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_user_profile_others, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Unlike the chef suggestion binding, there is no up-front null check on view, so a null view
     * never gets the "rootView" message.
     */
    public static ListItemUserProfileOthersBinding bind(View view) {
        int id;
        // Lookups run in field order and each one sets id before searching, so on a break id is
        // exactly the child not found. For example, if every view before userProfileOthersLegal is
        // present but that one is not, the exception names userProfileOthersLegal and logout and
        // the title are never checked.
        missingId: {
            id = R.id.appVersion;
            // The generic return type is inferred from the variable, so a view of another class
            // with this id fails with ClassCastException at the assignment rather than returning
            // null.
            AppCompatTextView appVersion = ViewBindings.findChildViewById(view, id);
            if (appVersion == null) {
                break missingId;
            }
            id = R.id.userProfileLanguageSelector;
            MaterialButton userProfileLanguageSelector = ViewBindings.findChildViewById(view, id);
            if (userProfileLanguageSelector == null) {
                break missingId;
            }
            id = R.id.userProfileOthersApplyVoucher;
            MaterialButton userProfileOthersApplyVoucher = ViewBindings.findChildViewById(view, id);
            if (userProfileOthersApplyVoucher == null) {
                break missingId;
            }
            id = R.id.userProfileOthersCommunication;
            MaterialButton userProfileOthersCommunication = ViewBindings.findChildViewById(view, id);
            if (userProfileOthersCommunication == null) {
                break missingId;
            }
            id = R.id.userProfileOthersDeleteAccount;
            MaterialButton userProfileOthersDeleteAccount = ViewBindings.findChildViewById(view, id);
            if (userProfileOthersDeleteAccount == null) {
                break missingId;
            }
            id = R.id.userProfileOthersForgetAdyenCards;
            MaterialButton userProfileOthersForgetAdyenCards = ViewBindings.findChildViewById(view, id);
            if (userProfileOthersForgetAdyenCards == null) {
                break missingId;
            }
            id = R.id.userProfileOthersForgetCard;
            MaterialButton userProfileOthersForgetCard = ViewBindings.findChildViewById(view, id);
            if (userProfileOthersForgetCard == null) {
                break missingId;
            }
            id = R.id.userProfileOthersLegal;
            MaterialButton userProfileOthersLegal = ViewBindings.findChildViewById(view, id);
            if (userProfileOthersLegal == null) {
                break missingId;
            }
            id = R.id.userProfileOthersLogout;
            MaterialButton userProfileOthersLogout = ViewBindings.findChildViewById(view, id);
            if (userProfileOthersLogout == null) {
                break missingId;
            }
            id = R.id.userProfileOthersTitle;
            AppCompatTextView userProfileOthersTitle = ViewBindings.findChildViewById(view, id);
            if (userProfileOthersTitle == null) {
                break missingId;
            }
            // This is reached only when all ten children were found, so every field of the
            // returned binding is non-null. The root must be a ConstraintLayout or the cast
            // throws.
            return new ListItemUserProfileOthersBinding((ConstraintLayout) view, appVersion, userProfileLanguageSelector, userProfileOthersApplyVoucher, userProfileOthersCommunication, userProfileOthersDeleteAccount, userProfileOthersForgetAdyenCards, userProfileOthersForgetCard, userProfileOthersLegal, userProfileOthersLogout, userProfileOthersTitle);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message points
        // at the exact layout child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
