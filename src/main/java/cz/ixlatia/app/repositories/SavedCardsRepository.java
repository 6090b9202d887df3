/*
 * Contract for saved payment cards: a BehaviorSubject that holds the current card list as a
 * Resource, a Single that deletes one card by key, a suspending forgetCard call, and clear.
 */
package cz.ixlatia.app.repositories;

import cz.ixlatia.app.models.PaymentCard;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.common.Response;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SavedCardsRepository {
    void clear();

    Object forgetCard(Continuation<? super Response<Unit>> continuation);

    /**
     * deleteCard removes one saved payment card by its id.
     */
    io.reactivex.Single<Resource<Unit>> deleteCard(String key);

    BehaviorSubject<Resource<List<PaymentCard>>> getCardsSubject();
}
