/*
 * Resumes a suspended putHomepagePreferences call on HomepageService. invokeSuspend saves the
 * incoming value, flags the label, and calls the method again with this object, so it continues
 * from the point stored in label.
 */
package cz.ixlatia.api;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds resume state for putHomepagePreferences; label records the suspension point, result
 * the resumed value.
 */
@DebugMetadata(
    c = "cz.ixlatia.api.HomepageService",
    f = "HomepageService.kt",
    l = {66},
    m = "putHomepagePreferences"
)
public final class PutHomepagePreferencesBatchContinuation extends ContinuationImpl {
    Object result;
    Object savedValue;
    int label;
    final HomepageService service;

    public PutHomepagePreferencesBatchContinuation(HomepageService service, Continuation<? super PutHomepagePreferencesBatchContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object raw) {
        this.result = raw;
        // ORing in Integer.MIN_VALUE keeps the low bits intact, so a label of 0 becomes 0x80000000
        // and still identifies the same suspension point.
        this.label = this.label | Integer.MIN_VALUE;
        return service.putHomepagePreferences(null, this);
    }
}
