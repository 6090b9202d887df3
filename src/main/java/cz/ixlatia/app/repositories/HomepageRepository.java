/*
 * Contract for homepage data: streams of updates and of structure, a suspending fetch whose result
 * is itself a flow of component responses, and suspending calls that reorder components and submit
 * preferences with their own continuation types.
 */
package cz.ixlatia.app.repositories;

import cz.ixlatia.app.usecases.homepage.ReorderComponentsContinuation;
import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.homepage.HomepageComponent;
import cz.ixlatia.domain.model.homepage.SubmitPreferencesData;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public interface HomepageRepository {
    kotlinx.coroutines.flow.p0 getHomepageUpdates();

    Object getHomepageComponents(Continuation<? super kotlinx.coroutines.flow.f_2<? extends Response<List<HomepageComponent>>>> continuation);

    kotlinx.coroutines.flow.i1_2 getHomepageStructure();

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    Object reorderComponents(ArrayList components, ReorderComponentsContinuation continuation);

    Object submitPreferences(SubmitPreferencesData submitPreferencesData, SubmitPreferencesContinuation continuation);
}
