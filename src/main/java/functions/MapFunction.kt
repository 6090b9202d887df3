package functions

/** A mapping step of an Rx chain (the sync's mappers, `SyncMapper`). */
interface MapFunction<T : Any, R : Any> : io.reactivex.functions.Function<T, R>
