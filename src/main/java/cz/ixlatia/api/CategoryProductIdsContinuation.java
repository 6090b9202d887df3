package cz.ixlatia.api;

import coroutines.CoroutineDebugMetadata;
import coroutines.CoroutineImplBase;

import kotlin.coroutines.Continuation;

/**
 * Holds resume state for getCategoryProductIdsKt; label records the suspension point, result the
 * resumed value.
 */
@CoroutineDebugMetadata(
    c = "cz.ixlatia.api.CategoryService",
    f = "CategoryService.kt",
    l = {65},
    m = "getCategoryProductIdsKt"
)
public final class CategoryProductIdsContinuation extends CoroutineImplBase {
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
        // The sign bit marks this continuation as resumed, so the service method reuses it.
        this.label = this.label | Integer.MIN_VALUE;
        return service.getCategoryProductIdsKt(null, null, null, null, null, this);
    }
}
