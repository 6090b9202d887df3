package cz.ixlatia.app.repositories;

import kotlin.coroutines.Continuation;

/**
 * Only hasToken suspends; clearToken and saveToken take no continuation.
 */
public interface LanguageRepository {
    void clearToken();

    Object hasToken(Continuation<? super Boolean> continuation);

    void saveToken(String token);
}
