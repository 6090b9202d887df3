package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.sezamo.app.R;

/**
 * the two fixed constructors set layoutType: 0 for the button form, 1 for the chip form that bind
 * builds. optionGroup, messageWrapper and typeCard hold different types depending on layoutType,
 * so check it before casting.
 */
public final class PaymentTypeBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final View optionGroup;
    public final TextView titleText;
    public final ImageView iconView;
    public final Object typeCard;
    public final View messageWrapper;
    public final TextView nameText;

    /**
     * in this form typeCard holds a ReservationTimeBinding rather than a view, which is why the
     * field is Object.
     */
    public PaymentTypeBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, TextView textView, ImageView imageView, ReservationTimeBinding reservationTimeBinding, MaterialButton materialButton2, TextView textView2) {
        this.layoutType = 0;
        this.rootLayout = constraintLayout;
        this.optionGroup = materialButton;
        this.titleText = textView;
        this.iconView = imageView;
        this.typeCard = reservationTimeBinding;
        this.messageWrapper = materialButton2;
        this.nameText = textView2;
    }

    /**
     * the arguments are stored under other names: frameLayout goes to messageWrapper, textView to
     * titleText, materialCardView to typeCard.
     */
    public PaymentTypeBinding(ConstraintLayout constraintLayout, ChipGroup chipGroup, FrameLayout frameLayout, TextView textView, MaterialCardView materialCardView, ImageView imageView, TextView textView2) {
        this.layoutType = 1;
        this.rootLayout = constraintLayout;
        this.optionGroup = chipGroup;
        this.messageWrapper = frameLayout;
        this.titleText = textView;
        this.typeCard = materialCardView;
        this.iconView = imageView;
        this.nameText = textView2;
    }

    public static PaymentTypeBinding bind(View view) {
        // each lookup runs only if the previous one found its view. n is updated first, so the
        // exception names the first missing ID, for example paymentType when only the card is
        // absent.
        int n = R.IdResources.chip_group;
        ChipGroup chipGroup = (ChipGroup)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
        if (chipGroup != null) {
            n = R.IdResources.messageWrapper;
            FrameLayout frameLayout = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
            if (frameLayout != null) {
                n = R.IdResources.paymentMessage;
                TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                if (textView != null) {
                    n = R.IdResources.paymentType;
                    MaterialCardView materialCardView = (MaterialCardView)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                    if (materialCardView != null) {
                        n = R.IdResources.paymentTypeIcon;
                        ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                        if (imageView != null) {
                            n = R.IdResources.paymentTypeName;
                            TextView textView2 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                            if (textView2 != null) {
                                // the root is cast without a check, so bind must receive the
                                // layout's ConstraintLayout root.
                                return new PaymentTypeBinding((ConstraintLayout)view, chipGroup, frameLayout, textView, materialCardView, imageView, textView2);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        switch (this.layoutType) {
            default: {
                constraintLayout = this.rootLayout;
                break;
            }
        }
        return constraintLayout;
    }
}
