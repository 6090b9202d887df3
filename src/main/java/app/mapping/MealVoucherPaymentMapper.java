/*
 * Turns a meal-voucher payment response DTO into a domain payment response with a status and the
 * payment's payload as text.
 */
package app.mapping;

import cz.ixlatia.api.dto.StatusDto;
import cz.ixlatia.api.dto.response.mealVouchers.MealVouchersPaymentResponseDto;
import cz.ixlatia.api.dto.response.order.PaymentDataDto;
import cz.ixlatia.api.dto.response.order.SubmitStatusDto;
import cz.ixlatia.domain.model.ResponseStatus;
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse;

public final class MealVoucherPaymentMapper {
    public static final PremiumAdyenPaymentResponse toAdyenPaymentResponse(MealVouchersPaymentResponseDto dto) {
        // Success needs both the overall status and the payment status; any other combination maps
        // to ERROR.
        boolean isSuccess = dto.getStatus() == StatusDto.Success && dto.getPaymentStatus() == SubmitStatusDto.COMPLETE;
        ResponseStatus status = isSuccess ? ResponseStatus.SUCCESS : ResponseStatus.ERROR;
        PaymentDataDto payment = dto.getPayment();
        // A missing payment or payload reaches String.valueOf as null and becomes the text "null".
        return new PremiumAdyenPaymentResponse(status, String.valueOf(payment != null ? payment.getAdyenPayload() : null));
    }
}
