package cz.ixlatia.app.repositories;

import kotlin.coroutines.Continuation;

/**
 * Only shouldShowEnglishLanguageInfo suspends; dismissEnglishLanguageInfo and saveAppLanguage take no continuation.
 */
public interface LanguageRepository {
    void dismissEnglishLanguageInfo();

    Object shouldShowEnglishLanguageInfo(Continuation<? super Boolean> continuation);

    void saveAppLanguage(String token);
}
