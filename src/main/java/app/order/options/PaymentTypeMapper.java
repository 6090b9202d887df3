/*
 * Maps a payment type to a string resource in two steps. paymentTypeCode turns the type and the
 * viaAdyen flag into an int code from 1 to 8, and paymentTypeLabelRes turns that code into a
 * resource id, or null for code 8.
 */
package app.order.options;

import com.sezamo.app.R;

import cz.ixlatia.domain.model.order.PaymentType;

import kotlin.NoWhenBranchMatchedException;

public final class PaymentTypeMapper {

    public static final Integer paymentTypeLabelRes(int order) {
        Integer label = null;
        // 0 marks a missing value
        if (order == 0) {
            throw new NullPointerException();
        }
        // Example: CARD_ON_PLACE with viaAdyen true gives code 2 and the adyen-offline label; with
        // viaAdyen false it gives 3 and the card-offline label.
        switch (order) {
            case 1:
                label = R.string.payment_type_adyen;
                break;
            case 2:
                label = R.string.payment_type_adyen_offline;
                break;
            case 3:
                label = R.string.payment_type_card_offline;
                break;
            case 4:
                label = R.string.payment_type_cash;
                break;
            case 5:
                label = R.string.payment_type_welvavio;
                break;
            case 6:
                label = R.string.payment_type_bill;
                break;
            case 7:
                label = R.string.payment_type_direct;
                break;
            // Code 8, used for a null or unlisted payment type, has no label and returns null;
            // codes below 0 or above 8 throw.
            case 8:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return label;
    }

    // Returns the codes that paymentTypeLabelRes understands
    public static final int paymentTypeCode(PaymentType paymentType, boolean viaAdyen) {
        if (paymentType == null) {
            return 8;
        }
        switch (paymentType) {
            case ADYEN:
                return 1;
            case CARD_ON_PLACE:
                return viaAdyen ? 2 : 3;
            case CASH:
                return 4;
            case WELVAVIO:
                return 5;
            case BILL:
                return 6;
            case DIRECT:
                return 7;
            default:
                return 8;
        }
    }
}
