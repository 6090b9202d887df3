/*
 * Declares the remote order operations as Kotlin suspend-function shapes: submitting an order,
 * following a redirect, listing banks and loading an order summary. Each call resolves to a
 * Response wrapping its result.
 */
package cz.ixlatia.framework.sources;

import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto;
import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.countryselect.CountryCodeType;
import cz.ixlatia.domain.model.order.Agreements;
import cz.ixlatia.domain.model.order.Bank;
import cz.ixlatia.domain.model.order.OrderSummary;
import cz.ixlatia.domain.model.order.SubmitRedirectResult;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface OrderApi {
    /**
     * The skipUserPopup flag and the agreements are passed through with the submission.
     */
    Object submitOrder(boolean skipUserPopup, Agreements agreements, Continuation<? super Response<SubmitOrderResponseDto>> continuation);

    Object submitRedirect(String orderPublicId, Continuation<? super Response<SubmitRedirectResult>> continuation);

    Object getBanks(Continuation<? super Response<List<Bank>>> continuation);

    /**
     * The summary is looked up by numeric id together with a token and a country code;
     * isFromRegistration marks orders that come from registration.
     */
    Object getOrderSummary(long orderId, String token, boolean isFromRegistration, CountryCodeType countryCode, Continuation<? super Response<OrderSummary>> continuation);
}
