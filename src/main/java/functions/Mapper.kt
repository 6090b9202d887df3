package functions

/** A mapping step of an Rx chain under the name its implementers give it (`OrderResultMapper`, media3's merged `w_2`/`x_2`). */
interface Mapper<T, R> : io.reactivex.functions.Function<T, R>
