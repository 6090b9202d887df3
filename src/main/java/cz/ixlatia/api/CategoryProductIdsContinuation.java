/*
 * Lets a suspended getCategoryProductIds call resume. invokeSuspend records the resumed value,
 * flags the label, and calls back into CategoryService with this object as the continuation, so
 * the method carries on from its stored state.
 */
package cz.ixlatia.api;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds resume state for getCategoryProductIds; label records the suspension point, result the
 * resumed value.
 */
@DebugMetadata(
    c = "cz.ixlatia.api.CategoryService",
    f = "CategoryService.kt",
    l = {65},
    m = "getCategoryProductIds"
)
public final class CategoryProductIdsContinuation extends ContinuationImpl {
    Object result;
    int label;
    final CategoryService service;

    public CategoryProductIdsContinuation(CategoryService service, Continuation<? super CategoryProductIdsContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object raw) {
        this.result = raw;
        // Sets the sign bit and keeps the stored point in the low bits. For example, label 1
        // becomes 0x80000001, which marks the next entry into the method as a resume.
        this.label = this.label | Integer.MIN_VALUE;
        return service.getCategoryProductIds(null, null, null, null, null, this);
    }
}
