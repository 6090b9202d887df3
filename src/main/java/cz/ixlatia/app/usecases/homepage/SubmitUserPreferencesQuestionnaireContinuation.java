/*
 * Holds the suspended state of a submit call on SubmitProductsUseCase: a saved object slot, a step
 * label and the value delivered on resumption. When the coroutine resumes, invokeSuspend records
 * that value, flags the label and re-enters the use case's invoke with this object as the
 * continuation.
 */
package cz.ixlatia.app.usecases.homepage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cz.ixlatia.app.usecases.homepage.UserPreferencesQuestionnaireUseCase", f = "UserPreferencesQuestionnaireUseCase.kt", l = {20}, m = "submitUserPreferencesQuestionnaire")
public final class SubmitUserPreferencesQuestionnaireContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SubmitProductsUseCase this$0;

    public SubmitUserPreferencesQuestionnaireContinuation(SubmitProductsUseCase submitProductsUseCase, Continuation<? super SubmitUserPreferencesQuestionnaireContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = submitProductsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-enters invoke with a null first argument and this object as the continuation. The
        // return value is passed back as it is, so it may again be the suspension marker.
        return this.this$0.invoke(null, this);
    }
}
