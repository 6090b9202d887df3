package cz.ixlatia.app.repositories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface ClosedAnnouncementsRepository {
    kotlinx.coroutines.flow.Flow<List<Long>> getFavouriteIds();

    io.reactivex.Observable observeIsFavourite(long productId);

    /**
     * Suspending call in Java form; the result comes through the continuation, and the return may
     * be the suspension marker.
     */
    Object removeFavourite(long productId, Continuation<? super Unit> continuation);
}
