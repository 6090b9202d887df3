/*
 * Builds the post-login cart stream: cart summaries are observed on the main thread, each one is
 * handed to AuthSuccessHandler, and an error goes to LoginErrorHandler before it propagates to the
 * caller's chain.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.app.auth.AuthResult

internal class LoginChainFactory(
    private val viewModel: AuthViewModel,
    private val result: AuthResult
) : (Boolean) -> Any {

    /**
     * The Boolean from the changes subject is ignored; the return type is Any, so the caller casts
     * it to Observable.
     */
    override fun invoke(it: Boolean): Any {
        val withSuccessHandler = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            viewModel.cartRepository.observeSummary().toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) as io.reactivex.Observable<cz.ixlatia.domain.common.Optional<*>>,
            { AuthSuccessHandler(viewModel, result)(it) }, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        // This stage wraps the success stage, so an error passes AuthSuccessHandler's empty
        // onError and then reaches LoginErrorHandler.
        return io.reactivex.internal.operators.observable.ObservableDoOnEach(
            withSuccessHandler,
            io.reactivex.internal.functions.Functions.emptyConsumer(), { LoginErrorHandler(viewModel, result)(it) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
    }
}
