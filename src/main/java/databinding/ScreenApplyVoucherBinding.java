/*
 * Inflates the voucher entry screen and binds its toolbar, code input and an insert view. Callers
 * start from inflate or bind. bind resolves the three required children in a fixed order and
 * throws with the resource name of the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.sezamo.app.R;

public final class ScreenApplyVoucherBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextInputEditText voucherCodeInput;
    /**
     * Typed as plain View, so callers that need a specific widget type must cast it.
     */
    public final View insert;

    public ScreenApplyVoucherBinding(ConstraintLayout rootView, MaterialToolbar toolbar, TextInputEditText voucherCodeInput, View insert) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.voucherCodeInput = voucherCodeInput;
        this.insert = insert;
    }

    /**
     * Convenience form with no parent, so nothing is attached.
     */
    public static ScreenApplyVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenApplyVoucherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the screen root as the returned view. The parent add below
        // happens only on request and needs a non-null parent.
        View view = inflater.inflate(R.layout.screen_apply_voucher, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenApplyVoucherBinding bind(View view) {
        int id;
        // Order is toolbar, input, insert. If only insert is missing, id holds the insert id and
        // the exception names that resource.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.voucherCodeInput;
            TextInputEditText voucherCodeInput = ViewBindings.findChildViewById(view, id);
            if (voucherCodeInput == null) {
                break missingId;
            }
            id = R.id.insert;
            View insert = ViewBindings.findChildViewById(view, id);
            if (insert == null) {
                break missingId;
            }
            // The screen root is cast to ConstraintLayout; another root type throws
            // ClassCastException.
            return new ScreenApplyVoucherBinding((ConstraintLayout) view, toolbar, voucherCodeInput, insert);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Narrows the return type to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
