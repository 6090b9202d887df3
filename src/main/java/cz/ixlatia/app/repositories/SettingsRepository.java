package cz.ixlatia.app.repositories;

import cz.ixlatia.domain.common.Response;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsRepository {
    void clear();

    Object fetchSettings(Continuation<? super Response<Unit>> continuation);

    /**
     * getSettingsByKey looks up one setting by its string key.
     */
    io.reactivex.Single getSettingsByKey(String key);

    /**
     * Raw BehaviorSubject, so element types are unchecked at call sites.
     */
    BehaviorSubject getSettingsSubject();
}
