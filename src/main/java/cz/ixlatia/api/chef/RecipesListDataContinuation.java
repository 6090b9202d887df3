package cz.ixlatia.api.chef;

import coroutines.CoroutineDebugMetadata;
import coroutines.CoroutineImplBase;

import kotlin.coroutines.Continuation;

/**
 * Holds resume state for getRecipesListData; label records the suspension point, result the
 * resumed value.
 */
@CoroutineDebugMetadata(
    c = "cz.ixlatia.api.chef.ChefService",
    f = "ChefService.kt",
    l = {94},
    m = "getRecipesListData"
)
public final class RecipesListDataContinuation extends CoroutineImplBase {
    Object result;
    Object savedValue;
    int label;
    final ChefService service;

    public RecipesListDataContinuation(ChefService service, Continuation<? super RecipesListDataContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object raw) {
        this.result = raw;
        // The sign bit marks this continuation as resumed, so the service method reuses it.
        this.label = this.label | Integer.MIN_VALUE;
        return service.getRecipesListData(null, this);
    }
}
