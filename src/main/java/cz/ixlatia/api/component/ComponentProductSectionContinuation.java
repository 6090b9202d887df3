/*
 * Resumes a suspended getComponentProductSection call on ComponentApiService. invokeSuspend saves
 * the resumed value, flags the label, and calls the method again with itself as the continuation.
 */
package cz.ixlatia.api.component;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Two source lines are listed, 35 and 43, so the method has two suspension points, and label says
 * which one a resume returns to.
 */
@DebugMetadata(
    c = "cz.ixlatia.api.component.ComponentApiService",
    f = "ComponentApiService.kt",
    l = {35,43},
    m = "getComponentProductSection"
)
public final class ComponentProductSectionContinuation extends ContinuationImpl {
    Object result;
    Object savedValue;
    int label;
    final ComponentApiService service;

    public ComponentProductSectionContinuation(ComponentApiService service, Continuation<? super ComponentProductSectionContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object raw) {
        this.result = raw;
        this.label = this.label | Integer.MIN_VALUE;
        return service.getComponentProductSection(null, null, null, null, null, this);
    }
}
