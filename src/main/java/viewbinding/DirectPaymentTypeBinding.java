/*
 * Holds the views of the bank-transfer payment row, with the shared payment row kept as a nested
 * binding. It has no inflate or bind, so its creator passes the found views to the constructor.
 * getRoot returns the outer rootView, not wrapper.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.PaymentTypeBinding;

/**
 * The bank-transfer payment row (list_item_payment_type_direct): the shared payment row, the bank
 * logo and the supported-banks link, which is the row's underlined link text.
 */
public final class DirectPaymentTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView everifinLogo;
    public final PaymentTypeBinding paymentTypeLayout;
    public final TextView supportedBanks;
    public final TextView text;
    public final ConstraintLayout wrapper;
    public final TextView linkText;

    public DirectPaymentTypeBinding(ConstraintLayout rootView, AppCompatImageView everifinLogo, PaymentTypeBinding paymentTypeLayout,
                                    TextView supportedBanks, TextView text, ConstraintLayout wrapper) {
        this.rootView = rootView;
        this.everifinLogo = everifinLogo;
        this.paymentTypeLayout = paymentTypeLayout;
        this.supportedBanks = supportedBanks;
        this.text = text;
        this.wrapper = wrapper;
        // linkText is not a constructor argument; it is set to the supportedBanks instance, so
        // both fields always point at the same TextView.
        this.linkText = supportedBanks;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
