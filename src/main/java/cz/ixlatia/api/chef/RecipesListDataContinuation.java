/*
 * Resumes a suspended fetchRecipesList call on ChefRecipesRepository. invokeSuspend keeps the
 * resumed value in result, flags the label, and re-enters fetchRecipesList with this object, which
 * carries its stored state.
 */
package cz.ixlatia.api.chef;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds resume state for fetchRecipesList; label records the suspension point, result the
 * resumed value.
 */
@DebugMetadata(
    c = "cz.ixlatia.api.chef.ChefRecipesRepository",
    f = "ChefRecipesRepository.kt",
    l = {94},
    m = "fetchRecipesList"
)
public final class RecipesListDataContinuation extends ContinuationImpl {
    Object result;
    Object savedValue;
    int label;
    final ChefRecipesRepository service;

    public RecipesListDataContinuation(ChefRecipesRepository service, Continuation<? super RecipesListDataContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object raw) {
        this.result = raw;
        // Sets the sign bit on top of the stored point. For example, label 1 becomes 0x80000001,
        // marking the re-entry as a resume.
        this.label = this.label | Integer.MIN_VALUE;
        return service.fetchRecipesList(null, this);
    }
}
