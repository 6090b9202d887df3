/*
 * Binds the registration layout: a ConstraintLayout root with 26 children, including sex option
 * views, a toolbar, texts, four buttons, four checkboxes, a name field, date input views, a date
 * container and a child image. inflate builds the view and passes it to bind. bind looks up every
 * child by id in declaration order and throws at the first one missing, naming its resource. An
 * instance returned by bind therefore has no null fields. The fields are final, so code using the
 * binding can hold on to any view for as long as the binding lives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.sezamo.app.R;

public final class FragmentRegistrationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * sexFemale, sexMale and sexUnknown are typed as plain View, so only the View API reaches
     * callers.
     */
    public final View sexFemale;
    public final View sexMale;
    public final View sexUnknown;
    public final TextView sexUnknownText;
    /**
     * A Material toolbar, so callers get menu and navigation icon support from the Material
     * library.
     */
    public final MaterialToolbar toolbar;
    public final TextView conditions;
    public final TextView title;
    public final MaterialButton registerButton;
    public final MaterialButton addChildButton;
    /**
     * Typed as CheckBox despite the name, so checked state comes from the CheckBox API.
     */
    public final CheckBox radioChild;
    public final CheckBox radioExpected;
    /**
     * A plain EditText; the date field below is a TextInputEditText.
     */
    public final EditText name;
    /**
     * Typed as plain View.
     */
    public final View dateOverlay;
    /**
     * TextInputEditText, so the layout presumably nests it in a TextInputLayout; that parent is
     * not bound here.
     */
    public final TextInputEditText dateInput;
    public final CheckBox bornButton;
    public final CheckBox expectedButton;
    /**
     * dateLayout and nameLayout are typed as TextView, not as layouts, so a lookup finding another
     * widget class with these ids fails with ClassCastException.
     */
    public final TextView dateLayout;
    public final TextView nameLayout;
    public final TextView dateHardText;
    public final FrameLayout dateContainer;
    /**
     * The two sex option views are also plain View.
     */
    public final View sexOptionOne;
    public final View sexOptionTwo;
    public final ImageView childImage;
    public final TextView dateText;
    /**
     * confirmButton and continueButton are two separate MaterialButtons.
     */
    public final MaterialButton confirmButton;
    public final MaterialButton continueButton;

    /**
     * Parameters are stored in the same order they are declared; swapping two arguments of the
     * same type, such as the TextViews, would compile and silently bind the wrong views.
     */
    public FragmentRegistrationBinding(ConstraintLayout rootView, View sexFemale, View sexMale, View sexUnknown, TextView sexUnknownText, MaterialToolbar toolbar, TextView conditions, TextView title, MaterialButton registerButton, MaterialButton addChildButton, CheckBox radioChild, CheckBox radioExpected, EditText name, View dateOverlay, TextInputEditText dateInput, CheckBox bornButton, CheckBox expectedButton, TextView dateLayout, TextView nameLayout, TextView dateHardText, FrameLayout dateContainer, View sexOptionOne, View sexOptionTwo, ImageView childImage, TextView dateText, MaterialButton confirmButton, MaterialButton continueButton) {
        this.rootView = rootView;
        this.sexFemale = sexFemale;
        this.sexMale = sexMale;
        this.sexUnknown = sexUnknown;
        this.sexUnknownText = sexUnknownText;
        this.toolbar = toolbar;
        this.conditions = conditions;
        this.title = title;
        this.registerButton = registerButton;
        this.addChildButton = addChildButton;
        this.radioChild = radioChild;
        this.radioExpected = radioExpected;
        this.name = name;
        this.dateOverlay = dateOverlay;
        this.dateInput = dateInput;
        this.bornButton = bornButton;
        this.expectedButton = expectedButton;
        this.dateLayout = dateLayout;
        this.nameLayout = nameLayout;
        this.dateHardText = dateHardText;
        this.dateContainer = dateContainer;
        this.sexOptionOne = sexOptionOne;
        this.sexOptionTwo = sexOptionTwo;
        this.childImage = childImage;
        this.dateText = dateText;
        this.confirmButton = confirmButton;
        this.continueButton = continueButton;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is never attached.
     */
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, because an attaching inflate would return the parent and bind would
        // then search the wrong tree.
        View view = inflater.inflate(R.layout.fragment_registration, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentRegistrationBinding bind(View view) {
        // Tracks the id of the current lookup; after a break it names the first missing view.
        int id;
        missingId: {
            id = R.id.sexFemale;
            // findChildViewById searches the descendants of view, not view itself, and returns
            // null when no match exists.
            View sexFemale = ViewBindings.findChildViewById(view, id);
            if (sexFemale == null) {
                break missingId;
            }
            id = R.id.sexMale;
            View sexMale = ViewBindings.findChildViewById(view, id);
            if (sexMale == null) {
                break missingId;
            }
            id = R.id.sexUnknown;
            View sexUnknown = ViewBindings.findChildViewById(view, id);
            if (sexUnknown == null) {
                break missingId;
            }
            id = R.id.sexUnknownText;
            TextView sexUnknownText = ViewBindings.findChildViewById(view, id);
            if (sexUnknownText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The result is assigned to the declared type, so a view of an unrelated class with
            // this id fails with ClassCastException instead of the missing-view error.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.conditions;
            TextView conditions = ViewBindings.findChildViewById(view, id);
            if (conditions == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.registerButton;
            MaterialButton registerButton = ViewBindings.findChildViewById(view, id);
            if (registerButton == null) {
                break missingId;
            }
            id = R.id.addChildButton;
            MaterialButton addChildButton = ViewBindings.findChildViewById(view, id);
            if (addChildButton == null) {
                break missingId;
            }
            id = R.id.radioChild;
            // radioChild and radioExpected are looked up before name, so either one missing is
            // reported ahead of any later view.
            CheckBox radioChild = ViewBindings.findChildViewById(view, id);
            if (radioChild == null) {
                break missingId;
            }
            id = R.id.radioExpected;
            CheckBox radioExpected = ViewBindings.findChildViewById(view, id);
            if (radioExpected == null) {
                break missingId;
            }
            id = R.id.name;
            // name comes right after the two checkboxes; in a layout missing it and everything
            // after it, the message names only name.
            EditText name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.dateOverlay;
            View dateOverlay = ViewBindings.findChildViewById(view, id);
            if (dateOverlay == null) {
                break missingId;
            }
            id = R.id.dateInput;
            // The date input is resolved after its overlay; if both are missing, the overlay is
            // reported.
            TextInputEditText dateInput = ViewBindings.findChildViewById(view, id);
            if (dateInput == null) {
                break missingId;
            }
            id = R.id.bornButton;
            CheckBox bornButton = ViewBindings.findChildViewById(view, id);
            if (bornButton == null) {
                break missingId;
            }
            id = R.id.expectedButton;
            CheckBox expectedButton = ViewBindings.findChildViewById(view, id);
            if (expectedButton == null) {
                break missingId;
            }
            id = R.id.dateLayout;
            // dateLayout is bound as a TextView; this lookup succeeds for any TextView subclass
            // carrying the id.
            TextView dateLayout = ViewBindings.findChildViewById(view, id);
            if (dateLayout == null) {
                break missingId;
            }
            id = R.id.nameLayout;
            TextView nameLayout = ViewBindings.findChildViewById(view, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.dateHardText;
            TextView dateHardText = ViewBindings.findChildViewById(view, id);
            if (dateHardText == null) {
                break missingId;
            }
            id = R.id.dateContainer;
            // dateContainer must be a FrameLayout or a subclass.
            FrameLayout dateContainer = ViewBindings.findChildViewById(view, id);
            if (dateContainer == null) {
                break missingId;
            }
            id = R.id.sexOptionOne;
            // The sex options are looked up after the date views, so a missing option is reported
            // only once all earlier views exist.
            View sexOptionOne = ViewBindings.findChildViewById(view, id);
            if (sexOptionOne == null) {
                break missingId;
            }
            id = R.id.sexOptionTwo;
            View sexOptionTwo = ViewBindings.findChildViewById(view, id);
            if (sexOptionTwo == null) {
                break missingId;
            }
            id = R.id.childImage;
            ImageView childImage = ViewBindings.findChildViewById(view, id);
            if (childImage == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.continueButton;
            // Last lookup; reaching the constructor call below means all 26 children were found.
            MaterialButton continueButton = ViewBindings.findChildViewById(view, id);
            if (continueButton == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order. The root cast requires a
            // ConstraintLayout; any other type throws ClassCastException.
            return new FragmentRegistrationBinding((ConstraintLayout) view, sexFemale, sexMale, sexUnknown, sexUnknownText, toolbar, conditions, title, registerButton, addChildButton, radioChild, radioExpected, name, dateOverlay, dateInput, bornButton, expectedButton, dateLayout, nameLayout, dateHardText, dateContainer, sexOptionOne, sexOptionTwo, childImage, dateText, confirmButton, continueButton);
        }
        // Reached only by a break. The message joins a fixed prefix with getResourceName's
        // package:type/entry name for the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast and stored.
        return rootView;
    }
}
