/*
 * Holds the category components repository, a coroutine context source and the last seller id as a
 * replaying subject. New subscribers to the subject receive the current seller id at once.
 */
package cz.ixlatia.framework.usecases.category;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.CatComponentsRepository;

import io.reactivex.subjects.BehaviorSubject;

public final class CatComponentsUseCase {
    public final CatComponentsRepository repository;
    public final ContextSource provider;
    public final BehaviorSubject<Long> lastSellerId;

    public CatComponentsUseCase(CatComponentsRepository repository, ContextSource provider) {
        this.repository = repository;
        this.provider = provider;
        // The subject starts at -1, so a subscriber gets a value even before any real seller id is
        // pushed.
        lastSellerId = BehaviorSubject.createDefault(-1L);
    }

}
