/*
 * Suspending fetch of the bank list, delivered as a Response that wraps a List of Bank.
 */
package cz.ixlatia.framework.usecases.order;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.order.Bank;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BankProvider {
    Object getBanks(Continuation<? super Response<List<Bank>>> continuation);
}
