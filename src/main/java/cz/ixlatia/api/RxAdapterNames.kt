package cz.ixlatia.api

/*
 * Other names of the merged Rx function and consumer adapter [DispatchingAdapter], as the wallet
 * payment provider (WelvavioWalletPaymentProvider) names it: each applies or accepts through its mapper.
 */
typealias ErrorFunctionAdapter<T, R> = DispatchingAdapter<T, R>
typealias EmitConsumerAdapter<T, R> = DispatchingAdapter<T, R>
typealias FlowFunctionAdapter<T, R> = DispatchingAdapter<T, R>
typealias ResourceFunctionAdapter<T, R> = DispatchingAdapter<T, R>
typealias StateConsumerAdapter<T, R> = DispatchingAdapter<T, R>
typealias StateFunctionAdapter<T, R> = DispatchingAdapter<T, R>
typealias ThrowableFunctionAdapter<T, R> = DispatchingAdapter<T, R>
