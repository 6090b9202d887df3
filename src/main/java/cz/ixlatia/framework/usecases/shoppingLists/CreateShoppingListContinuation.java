/*
 * Holds the suspended state of createShoppingList in SaveSharedShoppingListUseCase between
 * resumptions. L$0 and L$1 keep saved values, label tracks where execution resumes, and result
 * receives the value passed back in.
 */
package cz.ixlatia.framework.usecases.shoppingLists;

import coroutines.ContinuationMetadata;
import coroutines.ResumableContinuation;

import kotlin.coroutines.Continuation;

@ContinuationMetadata(c = "cz.ixlatia.framework.usecases.shoppingLists.SaveSharedShoppingListUseCase", f = "SaveSharedShoppingListUseCase.kt", l = {16, 19}, m = "createShoppingList")
public final class CreateShoppingListContinuation extends ResumableContinuation {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SaveSharedShoppingListUseCase this$0;

    public CreateShoppingListContinuation(SaveSharedShoppingListUseCase saveSharedShoppingListUseCase, Continuation<? super CreateShoppingListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = saveSharedShoppingListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as resuming before createShoppingList is
        // re-entered with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createShoppingList(null, null, null, this);
    }
}
