/*
 * Holds one membership option's views: type, price, saved amount and note as MaterialTextViews in
 * a ConstraintLayout root, which is also exposed as layout.
 */
package premiumbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class MembershipOptionBinding implements ViewBinding {
    public final ConstraintLayout membershipOptionView;
    public final MaterialTextView note;
    public final MaterialTextView price;
    public final MaterialTextView saved;
    public final MaterialTextView type;
    /** The option's card, which the membership screen selects and clicks: the root. */
    public final ConstraintLayout layout;

    public MembershipOptionBinding(ConstraintLayout membershipOptionView, MaterialTextView note, MaterialTextView price, MaterialTextView saved, MaterialTextView type) {
        this.membershipOptionView = membershipOptionView;
        this.note = note;
        this.price = price;
        this.saved = saved;
        this.type = type;
        // layout and membershipOptionView are the same object, so selecting or clicking through
        // layout acts on the root that getRoot returns.
        this.layout = membershipOptionView;
    }

    @Override
    public View getRoot() {
        return membershipOptionView;
    }
}
