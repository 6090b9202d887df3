/*
 * Maps a payment response to an OrderResult. A success status with data becomes Success carrying
 * the order id and success data. A success status without data becomes Error code 1. An error
 * status becomes Error with the server's code and message. Any other status yields Idle.
 */
package cz.ixlatia.app.data;

import app.checkout.model.OrderResult;

import cz.ixlatia.api.dto.StatusDto;
import cz.ixlatia.api.dto.response.ServerErrorDto;
import cz.ixlatia.api.dto.response.order.OrderSuccessDto;
import cz.ixlatia.api.dto.response.order.WelvavioPaymentResultDto;
import cz.ixlatia.domain.model.order.OrderSuccessData;

public final class WelvavioPaymentMapper {
    public static final OrderResult toPaymentResult(WelvavioPaymentResultDto dto) {
        StatusDto status = dto.getStatus();
        if (status == StatusDto.Success) {
            OrderSuccessDto success = dto.getSuccess();
            if (success != null) {
                return new OrderResult.Success(success.getOrderId(), new OrderSuccessData(success.getOrderId(), success.getHash(), success.getSubOrder()));
            }
            return new OrderResult.Error(1, "Received response success but not data");
        }
        if (status != StatusDto.Error) {
            return OrderResult.Idle.INSTANCE;
        }
        ServerErrorDto error = dto.getError();
        // A missing error body gives code -1 and a null message, e.g. error status with error null
        // becomes Error(-1, null).
        Integer numValueOf = Integer.valueOf(error != null ? error.getCode() : -1);
        ServerErrorDto error2 = dto.getError();
        return new OrderResult.Error(numValueOf, error2 != null ? error2.getMessage() : null);
    }
}
