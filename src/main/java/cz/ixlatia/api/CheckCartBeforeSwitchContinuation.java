/*
 * Resumes a suspended checkPhysicalAddress call on DestinationService. invokeSuspend keeps the
 * resumed value in result, flags label, and re-enters the method with itself as the continuation.
 */
package cz.ixlatia.api;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds resume state for checkPhysicalAddress; label records the
 * suspension point, result the resumed value.
 */
@DebugMetadata(
    c = "cz.ixlatia.api.DestinationService",
    f = "DestinationService.kt",
    l = {176},
    m = "checkPhysicalAddress"
)
public final class CheckCartBeforeSwitchContinuation extends ContinuationImpl {
    Object result;
    Object savedValue;
    int label;
    final DestinationService service;

    public CheckCartBeforeSwitchContinuation(DestinationService service, Continuation<? super CheckCartBeforeSwitchContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object raw) {
        this.result = raw;
        this.label = this.label | Integer.MIN_VALUE;
        // Passes zeros and null for the arguments. The return value goes straight back to the
        // coroutine machinery: either the method's result or the suspension marker.
        return service.checkPhysicalAddress(0L, 0L, null, this);
    }
}
