/*
 * Holds the views of the premium profile header: a background image, the membership status and
 * extra info texts, and four actions. Two of the actions are MaterialButtons (purchase voucher,
 * update membership). The other two are MaterialTextViews (cancel membership, change card). All of
 * these sit in one ConstraintLayout root.
 */
package premiumbinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileHeaderBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final TextView additionalInfo;
    /**
     * A MaterialTextView despite its name, as is changeCardButton; styling or state code must use
     * text-view methods, not MaterialButton ones.
     */
    public final MaterialTextView cancelMembershipButton;
    public final MaterialTextView changeCardButton;
    public final AppCompatImageView headerBackground;
    public final TextView membershipStatus;
    public final MaterialButton purchaseVoucherButton;
    public final MaterialButton updateMembershipButton;

    public ProfileHeaderBinding(ConstraintLayout view, TextView additionalInfo, MaterialTextView cancelMembershipButton, MaterialTextView changeCardButton, AppCompatImageView headerBackground, TextView membershipStatus, MaterialButton purchaseVoucherButton, MaterialButton updateMembershipButton) {
        this.view = view;
        this.additionalInfo = additionalInfo;
        this.cancelMembershipButton = cancelMembershipButton;
        this.changeCardButton = changeCardButton;
        this.headerBackground = headerBackground;
        this.membershipStatus = membershipStatus;
        this.purchaseVoucherButton = purchaseVoucherButton;
        this.updateMembershipButton = updateMembershipButton;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    public View getRoot() {
        return view;
    }
}
